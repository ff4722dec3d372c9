/*
 * Times each resumed stretch of an activity's lifecycle and, on pause, broadcasts an ActivityEvent
 * for the fixed screen record through the TrackingHub broadcaster. The constructor starts the
 * clock and registers the tracker, and destroy unregisters it.
 */
package com.cysanix.tracker.core;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.broadcast.ActivityEvent;
import app.broadcast.EventRecord;

import tracker.TrackingHub;

public final class ScreenTracker implements LifecycleObserver {
    public final Activity activity;
    public final Lifecycle lifecycle;
    public final EventRecord screen;
    public long resumedAt;

    public ScreenTracker(EventRecord screen, Lifecycle lifecycle, Activity activity) {
        this.screen = screen;
        this.lifecycle = lifecycle;
        this.activity = activity;
        this.resumedAt = System.currentTimeMillis();
        // All ScreenTrackers compare equal and share one hash code, so this drops any
        // ScreenTracker the lifecycle already matches by equals before this one is added.
        lifecycle.removeObserver(this);
        lifecycle.addObserver(this);
    }

    @Override
    public int hashCode() {
        return 1113181452;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ScreenTracker;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        this.resumedAt = System.currentTimeMillis();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onPause() {
        // Elapsed milliseconds since the last resume, cut to int; only stretches over 30 ms are
        // reported.
        int duration = (int) (System.currentTimeMillis() - this.resumedAt);
        if (duration > 30) {
            TrackingHub.INSTANCE.getBroadcaster().broadcast(new ActivityEvent(this.screen, duration, this.activity));
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        this.lifecycle.removeObserver(this);
    }
}
