package app.analytics2;

import og.Intrinsics;

import xe.c_2;

/**
 * Logs errors raised while handling broadcast tracking events.
 */
public final class TrackingErrorHandler<T>
implements c_2 {

    /**
     * Shared instance used as the error callback of the dispatcher's broadcast subscription.
     */
    public static final TrackingErrorHandler INSTANCE = new TrackingErrorHandler<>();

    @Override
    public final void accept(Object object) {
        Throwable throwable = (Throwable) object;
        Intrinsics.i(throwable, "it");
        hi.a_2.c(throwable, "Error processing broadcasted tracking event");
    }
}
