package ads.bridge;

/**
 * An {@link Ordering} that compares in the opposite direction of the one it wraps.
 */
public final class ReversedOrdering<T> extends Ordering<T> {
    public final Ordering<? super T> forward;

    public ReversedOrdering(Ordering<? super T> forward) {
        this.forward = forward;
    }

    @Override
    public int compare(T left, T right) {
        return forward.compare(right, left);
    }
}
