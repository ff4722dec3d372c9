// Stand-in for the Play services measurement interface that supplies a flag's default value (an
// obfuscated class in com.google.android.gms.internal.measurement, not served under a usable name).
package measurement;

public interface ValueSource {
    Object invoke();
}
