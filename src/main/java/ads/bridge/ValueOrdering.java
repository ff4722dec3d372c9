package ads.bridge;

import java.util.Comparator;

/**
 * An {@link Ordering} made from a comparator; reverse() gives the opposite order of the same type.
 */
public final class ValueOrdering<T> extends Ordering<T> {
    public final Comparator<T> comparator;

    public ValueOrdering(Comparator<T> comparator) {
        this.comparator = comparator;
    }

    @Override
    public int compare(T left, T right) {
        return comparator.compare(left, right);
    }

    public ValueOrdering<T> reverse() {
        return new ValueOrdering<T>(descending());
    }
}
