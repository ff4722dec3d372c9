package analytics;

/** Narrowing of longs to int that saturates instead of wrapping (Guava's Ints.saturatedCast). */
public final class BridgeRepository {
    private BridgeRepository() {
    }

    public static int clampToInt(long value) {
        if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        if (value < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        return (int) value;
    }
}
