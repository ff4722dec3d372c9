package app.core;

import java.io.Serializable;

/** Supplies the one instance it was given (Guava's Suppliers.ofInstance). */
public final class InstanceSupplier<T> implements ValueSupplier<T>, Serializable {
    public final T instance;

    public InstanceSupplier(T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {
        return instance;
    }
}
