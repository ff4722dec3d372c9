package app.core;

/** Makes named flags that read their values from one source. */
public final class FlagFactory {
    public final FlagSources source;

    public FlagFactory(FlagSources source) {
        this.source = source;
    }

    public FlagValue<Boolean> createFlag(String name, boolean defaultValue) {
        return new FlagValue<>(source, name, defaultValue);
    }
}
