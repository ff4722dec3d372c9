package app.core;

/**
 * A StringBuilder already holding prefix, value and suffix (what the compiler outlined from
 * string concatenations).
 */
public final class StringBuilderConcat {
    private StringBuilderConcat() {
    }

    public static StringBuilder of(String prefix, int value, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }
}
