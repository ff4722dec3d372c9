package ads.bridge;

/**
 * Hash-code steps shared by value classes.
 */
public final class HashHelper {
    private HashHelper() {
    }

    /** Adds the string's hash to the running hash, then multiplies by the factor. */
    public static int combine(String value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    /** R8 enum-unboxing helper: the name of a video-play-activation value (ordinal + 1; "null" for none). */
    public static String nameOf(int value) {
        return value == 1 ? "UNKNOWN" : value == 2 ? "AUTO" : value == 3 ? "CLICK" : "null";
    }
}
