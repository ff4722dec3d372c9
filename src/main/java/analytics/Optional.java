/*
 * Holds zero or one value: of turns null into an empty instance, isPresent tests for a value, and
 * get returns it or throws NoSuchElementException.
 */
package analytics;

import java.util.NoSuchElementException;
import java.util.Objects;

public final class Optional<T> {
    public final T value;

    public Optional() {
        this.value = null;
    }

    public Optional(T value) {
        // A null argument throws NullPointerException here; callers with a value that may be null
        // go through of.
        Objects.requireNonNull(value, "value for optional is empty.");
        this.value = value;
    }

    public static <T> Optional<T> of(T value) {
        return value == null ? new Optional<>() : new Optional<>(value);
    }

    public final boolean isPresent() {
        return this.value != null;
    }

    public final T get() {
        if (this.value != null) {
            return this.value;
        }
        throw new NoSuchElementException("No value present");
    }
}
