/*
 * a == b covers both being null and the same object; otherwise a.equals(b) decides.
 */
package ads.bridge;

/** Guava's Objects.equal: null-safe equality. */
public final class Equality {
    private Equality() {
    }

    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
