package app.core;

/**
 * Capacity of a grown array: size * numerator / denominator + extra (protobuf-lite lists grow by
 * half plus one).
 */
public final class ArrayGrowth {
    private ArrayGrowth() {
    }

    public static int grow(int size, int numerator, int denominator, int extra) {
        return size * numerator / denominator + extra;
    }
}
