/*
 * Forwards a bus event to the owning tracker's service only when its name is already in the
 * tracker's seenEvents set. The event goes out as message 2, with an "events" string holding the
 * mapped name. Events whose names are not in the set are dropped before any bundle is built.
 */
package app.analytics;

import android.os.Bundle;

import app.events.EventBus;
import app.measurement.EventNames;
import app.transport.EventService;
import app.util.NameMapping;

import java.util.HashSet;

public final class ContentEventListener implements EventBus.Listener {
    public final ContentEventTracker owner;

    public ContentEventListener(ContentEventTracker owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(
            String origin,
            String name,
            Bundle params,
            long timestampInMillis
    ) {
        // Membership is tested on the raw name, before any mapping, so seenEvents has to hold
        // unmapped names for events to pass.
        if (!this.owner.seenEvents.contains(name)) {
            return;
        }

        Bundle data = new Bundle();
        HashSet excludedEvents = EventFilter.excluded;
        // report the mapped event name where a mapping exists
        String mappedName = NameMapping.map(name, EventNames.sourceNames, EventNames.targetNames);
        data.putString("events",
                mappedName != null ? mappedName : name);
        ((EventService)this.owner.sink).send(2, data);
    }
}
