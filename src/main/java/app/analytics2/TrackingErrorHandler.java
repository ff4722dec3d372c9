/*
 * Error callback for the dispatcher's broadcast subscription: it receives the Throwable that ended
 * the stream and logs it through Timber at error level with a fixed message.
 */
package app.analytics2;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/**
 * Logs errors raised while handling broadcast tracking events.
 */
public final class TrackingErrorHandler<T>
implements Consumer<Object> {

    public static final TrackingErrorHandler INSTANCE = new TrackingErrorHandler<>();

    @Override
    public final void accept(Object object) {
        Throwable throwable = (Throwable) object;
        Intrinsics.checkNotNullParameter(throwable, "it");
        Timber.e(throwable, "Error processing broadcasted tracking event");
    }
}
