package ads.bridge;

/** Guava's ImmutableCollection.Builder.expandedCapacity. */
public final class Capacity {
    private Capacity() {
    }

    /** Grows by half plus one, or to the next power of two at or above minCapacity if that is more. */
    public static int grow(int oldCapacity, int minCapacity) {
        if (minCapacity < 0) {
            throw new AssertionError("cannot store more than MAX_VALUE elements");
        }
        int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (newCapacity < minCapacity) {
            newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        if (newCapacity < 0) {
            newCapacity = Integer.MAX_VALUE;
        }
        return newCapacity;
    }
}
