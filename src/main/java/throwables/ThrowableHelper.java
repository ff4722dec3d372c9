// Stand-in for kotlin's ExceptionsKt.addSuppressed (a shrunk name): attaches a suppressed failure, never to itself.
package throwables;

public final class ThrowableHelper {
    private ThrowableHelper() {
    }

    public static void addSuppressed(Throwable target, Throwable suppressed) {
        if (target != suppressed) {
            target.addSuppressed(suppressed);
        }
    }
}
