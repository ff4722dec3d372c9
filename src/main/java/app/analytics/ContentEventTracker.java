/*
 * Holds the service that receives content events and the set of event names that gate forwarding,
 * and registers a ContentEventListener that reads both on the given bus.
 */
package app.analytics;

import app.events.EventBus;
import app.transport.Transport.ServiceRef;

import java.util.HashSet;

public final class ContentEventTracker {
    public final ServiceRef sink;
    public final HashSet seenEvents;

    public ContentEventTracker(EventBus sink, ServiceRef service) {
        this.sink = service;
        sink.register(new ContentEventListener(this));
        this.seenEvents = new HashSet();
    }
}
