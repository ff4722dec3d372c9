package app.core;

import android.util.Log;

/** Error logging with a throwable (ExoPlayer's Log.e). */
public final class LogUtil {
    private LogUtil() {
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
