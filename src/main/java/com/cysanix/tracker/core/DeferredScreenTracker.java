/*
 * Times how long an activity stays resumed and, on each pause, broadcasts an ActivityEvent for the
 * screen record through the TrackingHub broadcaster. Unlike ScreenTracker, screen starts null and
 * is set later, so pauses before it is set send nothing.
 */
package com.cysanix.tracker.core;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.broadcast.ActivityEvent;
import app.broadcast.EventRecord;

import tracker.TrackingHub;

public final class DeferredScreenTracker implements LifecycleObserver {
    public final Activity activity;
    public final Lifecycle lifecycle;
    public EventRecord screen;
    public long resumedAt;

    public DeferredScreenTracker(Lifecycle lifecycle, Activity activity) {
        this.lifecycle = lifecycle;
        this.activity = activity;
        this.resumedAt = System.currentTimeMillis();
        // Every DeferredScreenTracker equals every other and all share one hash code, so where the
        // lifecycle matches observers by equals, this removes any tracker already registered
        // before this one is added.
        lifecycle.removeObserver(this);
        lifecycle.addObserver(this);
    }

    @Override
    public int hashCode() {
        return -1978460307;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DeferredScreenTracker;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private final void onResume() {
        this.resumedAt = System.currentTimeMillis();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private final void onPause() {
        int duration = (int) (System.currentTimeMillis() - this.resumedAt);
        // Pauses of 30 ms or less are skipped: resumed at 1000, paused at 1025 gives 25 and no
        // event.
        if (duration > 30 && this.screen != null) {
            TrackingHub.INSTANCE.getBroadcaster().broadcast(new ActivityEvent(this.screen, duration, this.activity));
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private final void onDestroy() {
        this.lifecycle.removeObserver(this);
    }
}
