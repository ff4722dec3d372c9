// Stand-in for Play services measurement's flag names (obfuscated in the SDK, not served): the flags
// the app's measurement copies read.
package measurement;

public final class ConfigFlags {
    private ConfigFlags() {
    }

    /** Whether errors about default event parameters go to the error receiver (else to the log). */
    public static final Flag<Boolean> DEFAULT_PARAMS_FLAG = new Flag<>();
}
