package app.linear.solver;

/**
 * Helpers for enums that the compiler turned into ints: a constant is its ordinal + 1, and 0
 * stands for null.
 */
public final class ArrayUtils {

    private ArrayUtils() {
    }

    public static int ordinal(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }

    public static int getStateIndex(int value) {
        return ordinal(value);
    }

    public static int hashOf(int value) {
        return value == 0 ? 0 : ordinal(value);
    }

    public static boolean valuesEqual(int a, int b) {
        return a == b;
    }

    /**
     * The constants of an enum with count constants, in declaration order.
     */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
