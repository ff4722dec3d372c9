/*
 * Joins two strings; a null argument appears as the text "null".
 */
package app.core;

/** R8-outlined string concatenation. */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String a, String b) {
        return a + b;
    }
}
