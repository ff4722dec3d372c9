package ads.bridge;

/**
 * Reverse natural order of comparable values: the larger one comes first.
 */
public final class ReverseOrdering extends Ordering<Object> {
    public static final ReverseOrdering INSTANCE = new ReverseOrdering();

    private ReverseOrdering() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public int compare(Object left, Object right) {
        return ((Comparable<Object>) right).compareTo(left);
    }
}
