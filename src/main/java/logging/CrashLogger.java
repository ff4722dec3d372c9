package logging;

import timber.log.Timber;

/**
 * The app's one error and debug log, written through Timber (whatever trees the app plants
 * receive it). Function references to it name "e" with signature e(Ljava/lang/Throwable;)V.
 */
public final class CrashLogger {

    private CrashLogger() {
    }

    public static void e(Throwable throwable) {
        Timber.e(throwable);
    }

    public static void e(Throwable throwable, String message) {
        Timber.e(throwable, message);
    }

    public static void d(String message) {
        Timber.d(message);
    }
}
