package atomics;

import ads.bridge.AtomicFuture;
import ads.bridge.ListenerNode;
import ads.bridge.WaiterNode;

/**
 * Guava's AbstractFuture.AtomicHelper: the atomic writes a future needs on its own fields and on
 * its waiter nodes.
 */
public abstract class AtomicAccessor {
    public abstract void setThread(WaiterNode node, Thread val);

    public abstract void setNext(WaiterNode node, WaiterNode val);

    public abstract boolean casHead(AtomicFuture<?> future, WaiterNode cmp, WaiterNode val);

    public abstract boolean casState(AtomicFuture<?> future, ListenerNode cmp, ListenerNode val);

    public abstract boolean casItem(AtomicFuture<?> future, Object cmp, Object val);
}
