package app.allocation;

/** Holds the type of the allocator InstanceAllocator keeps in its static field. */
public final class Allocators {
    private Allocators() {
    }

    public interface Allocator {
    }
}
