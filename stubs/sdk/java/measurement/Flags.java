// Stand-in for the Play services measurement flag registry (an obfuscated class in
// com.google.android.gms.internal.measurement, not served under a usable name): only the flag
// ads.bridge.TransportHelper reads.
package measurement;

public final class Flags {
    public static final Flag<Long> longFlag = new Flag<>();

    private Flags() {
    }
}
