/*
 * Holds process-wide tracking access. The broadcaster is created on the first getBroadcaster call,
 * and the manager is read from the public static trackingManager field. getManager throws
 * UninitializedPropertyAccessException until that field is assigned, so setup must assign it
 * before any caller asks for the manager.
 */
package tracker;

import com.cysanix.tracker.core.TrackingBroadcaster;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.UninitializedPropertyAccessException;

public final class TrackingHub {

    public static TrackingManager trackingManager;

    public static final TrackingHub INSTANCE = new TrackingHub();

    /**
     * Kotlin's default lazy is synchronized, so a single broadcaster is created even when threads
     * race.
     */
    public static final Lazy<TrackingBroadcaster> broadcaster =
            LazyKt.lazy(() -> new TrackingBroadcaster());

    public final TrackingBroadcaster getBroadcaster() {
        return (TrackingBroadcaster) broadcaster.getValue();
    }

    public final TrackingManager getManager() {
        TrackingManager manager = trackingManager;
        if (manager == null) {
            throw new UninitializedPropertyAccessException("lateinit property trackingManager has not been initialized");
        }

        return manager;
    }
}
