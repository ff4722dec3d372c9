package app.logging;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.internal.platform.Platform;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Forwards each received message string unchanged to the platform log at level INFO (4).
 */
public final class LogForwarder implements HttpLoggingInterceptor.Logger {
    @Override
    public final void log(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        Platform.Companion level = Platform.Companion;
        level.get().log(message, 4, null);
    }
}
