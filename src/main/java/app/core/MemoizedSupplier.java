/*
 * Supplier that calls its delegate at most once and then returns the cached result, guarded by
 * double-checked locking on a volatile flag. A null result is cached as well, because the flag is
 * kept separately from the value. Both fields are transient, so a deserialized copy calls the
 * delegate again.
 */
package app.core;

import java.io.Serializable;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class MemoizedSupplier<T> implements Serializable, ValueSupplier<T> {
    @NullableDecl
    public transient T value;
    public final ValueSupplier<T> delegate;
    public transient volatile boolean initialized;

    public MemoizedSupplier(ValueSupplier<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public final T get() {
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    T result = this.delegate.get();
                    this.value = result;
                    // The flag is written after the value, so a thread that sees it true through
                    // the volatile read also sees the value.
                    this.initialized = true;
                    return result;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        // Before the first get the text shows the delegate; after it, the text shows the cached
        // value.
        Object delegate;
        if (this.initialized) {
            String valueOf = String.valueOf(this.value);
            delegate = androidx.fragment.app.j0_2.c(new StringBuilder(valueOf.length() + 25),
                    "<supplier that returned ", valueOf, ">");
        } else {
            delegate = this.delegate;
        }
        String valueOf2 = String.valueOf(delegate);
        return androidx.fragment.app.j0_2.c(new StringBuilder(valueOf2.length() + 19), "Suppliers.memoize(",
                valueOf2, ")");
    }
}
