// Stand-in for a Play services measurement flag (a shrunk name): a named setting with a default, which a set value
// overrides.
package flags;

public final class Flag<T> {
    public final String name;
    private final T defaultValue;
    private volatile T value;

    public Flag(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public void set(T value) {
        this.value = value;
    }

    public T get() {
        T current = value;
        return current != null ? current : defaultValue;
    }
}
