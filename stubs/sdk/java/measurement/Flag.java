// Stand-in for a Play services measurement flag (an obfuscated class in
// com.google.android.gms.internal.measurement, not served under a usable name): one typed setting.
package measurement;

public final class Flag<T> {
}
