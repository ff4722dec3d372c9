/*
 * Keeps the service for event-log messages and registers an EventLogListener that sends to it on
 * the given bus.
 */
package app.analytics;

import app.events.EventBus;
import app.transport.Transport.ServiceRef;

public final class EventLogTracker {
    public final ServiceRef sink;

    public EventLogTracker(EventBus sink, ServiceRef service) {
        this.sink = service;
        sink.register(new EventLogListener(this));
    }
}
