/*
 * Sends each bus event to the tracker's service as message 3, carrying its name, its timestamp and
 * the original params bundle. Events with a null origin, the origin "crash", or a name in
 * EventFilter.excluded are skipped.
 */
package app.analytics;

import android.os.Bundle;

import app.events.EventBus;
import app.transport.EventService;

public final class EventLogListener implements EventBus.Listener {
    public final EventLogTracker owner;

    public EventLogListener(EventLogTracker owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(
            String origin,
            String name,
            Bundle params,
            long timestampInMillis) {
        // The null test has to stay first, so that evaluation stops before origin.equals runs on a
        // null origin.
        if (origin == null || origin.equals("crash") ||
                EventFilter.excluded.contains(name)) {
            return;
        }

        Bundle data = new Bundle();
        data.putString("name", name);
        data.putLong("timestampInMillis", timestampInMillis);
        data.putBundle("params", params);
        ((EventService)this.owner.sink).send(3, data);
    }
}
