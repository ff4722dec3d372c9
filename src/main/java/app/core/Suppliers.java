package app.core;

/** Supplier helpers (Guava's Suppliers). */
public final class Suppliers {
    /** A supplier that asks the delegate once and then gives the same value; one already memoizing is kept. */
    public static <T> ValueSupplier<T> memoize(ValueSupplier<T> delegate) {
        if (delegate instanceof MemoizedSupplier) {
            return delegate;
        }
        return new MemoizedSupplier<>(delegate);
    }
}
