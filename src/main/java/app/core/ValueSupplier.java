package app.core;

/** Supplies a value (Guava's Supplier). */
public interface ValueSupplier<T> {
    T get();
}
