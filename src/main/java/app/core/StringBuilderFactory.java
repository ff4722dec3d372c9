package app.core;

/**
 * The outlined start of the compiler's string concatenations: new StringBuilder(s).
 */
public final class StringBuilderFactory {

    private StringBuilderFactory() {
    }

    public static StringBuilder create(String s) {
        return new StringBuilder(s);
    }
}
