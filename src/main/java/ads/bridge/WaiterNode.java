package ads.bridge;

/**
 * Guava's AbstractFuture.Waiter: a thread parked in get(), in a stack linked through b. The fields
 * keep the one-letter names UnsafeAtomics looks up by reflection: a = thread, b = next.
 */
public final class WaiterNode {
    /** Marks a future whose waiters have been released: no new waiter is pushed. */
    public static final WaiterNode TOMBSTONE = new WaiterNode(false);

    public volatile Thread a;
    public volatile WaiterNode b;

    public WaiterNode(boolean forCurrentThread) {
        if (forCurrentThread) {
            this.a = Thread.currentThread();
        }
    }
}
