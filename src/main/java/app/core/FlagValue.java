package app.core;

/** A named flag: get() gives the source's value for the name, else the default. */
public final class FlagValue<T> {
    public final FlagSources source;
    public final String name;
    public final T defaultValue;

    public FlagValue(FlagSources source, String name, T defaultValue) {
        this.source = source;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    @SuppressWarnings("unchecked")
    public T get() {
        Object value = source.values.get(name);
        return value != null ? (T) value : defaultValue;
    }
}
