package com.cysanix.tracker.core;

import qf.b_2;

import app.broadcast.BroadcastEvent;

/**
 * Holds one events instance; broadcast hands each event to it as given.
 */
public final class TrackingBroadcaster {
    public b_2<BroadcastEvent> events = new b_2<>();

    public final void broadcast(BroadcastEvent event) {
        this.events.d(event);
    }
}
