/*
 * Publishes tracking events to subscribers of events; a PublishSubject delivers only events sent
 * after a subscriber joins.
 */
package com.cysanix.tracker.core;

import io.reactivex.subjects.PublishSubject;

import app.broadcast.BroadcastEvent;

public final class TrackingBroadcaster {
    public PublishSubject<BroadcastEvent> events = PublishSubject.create();

    public final void broadcast(BroadcastEvent event) {
        this.events.onNext(event);
    }
}
