package player;

import ads.bridge.AllocationPool;

/**
 * Load control shared by a player's sources: they buffer into blocks of one allocation pool.
 */
public final class BufferPool {
    public final AllocationPool allocator;

    public BufferPool(AllocationPool allocator) {
        this.allocator = allocator;
    }
}
