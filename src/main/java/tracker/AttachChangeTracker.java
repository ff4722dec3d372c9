/*
 * Reports how long the current item of a shared TrackingState was on screen when the observed view
 * leaves its window. It does this by broadcasting an ActivityEvent through TrackingHub's
 * broadcaster. Unlike PageChangeTracker, it never resets startTime or currentPosition.
 */
package tracker;

import android.app.Activity;
import android.view.View;

import ads.bridge.TrackingState;

import app.broadcast.ActivityEvent;
import app.broadcast.EventRecord;


import com.cysanix.tracker.core.TrackingBroadcaster;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AttachChangeTracker implements View.OnAttachStateChangeListener {

    public final TrackingState state;

    @Override
    public final void onViewDetachedFromWindow(View view) {
        TrackingState state = this.state;
        // Milliseconds since state.startTime, narrowed to int.
        int duration = (int) (System.currentTimeMillis() - state.startTime);
        // getOrNull gives null for a position outside the list, such as any position in an empty
        // list. In that case nothing is broadcast.
        EventRecord record = (EventRecord) CollectionsKt.getOrNull((List) state.items, state.currentPosition);
        if (record != null) {
            TrackingBroadcaster broadcaster = TrackingHub.INSTANCE.getBroadcaster();
            ActivityEvent event = new ActivityEvent(record, duration, (Activity) state.activity);
            broadcaster.broadcast(event);
        }
    }

    public AttachChangeTracker(TrackingState state) {
        this.state = state;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {} // do nothing for this
}
