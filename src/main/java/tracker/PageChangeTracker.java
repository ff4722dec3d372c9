/*
 * Times each ViewPager page in a shared TrackingState and broadcasts an ActivityEvent for the page
 * being left. onPageSelected first reads startTime and currentPosition for the old page, then
 * overwrites them with the current time and the new position. So each selection closes one timing
 * span and opens the next.
 */
package tracker;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import ads.bridge.TrackingState;

import app.broadcast.ActivityEvent;
import app.broadcast.EventRecord;


import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PageChangeTracker implements ViewPager.OnPageChangeListener {

    public final TrackingState state;

    public PageChangeTracker(TrackingState state) {
        this.state = state;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {} // do nothing for this

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {} // do nothing for this

    @Override
    public final void onPageSelected(int position) {
        TrackingState state = this.state;
        long currentTimeMillis = System.currentTimeMillis();
        // For example, startTime 10000 and now 13500 report 3500 ms for the previous position.
        int duration = (int) (currentTimeMillis - state.startTime);
        // Report the page that was shown before this one.
        EventRecord record = (EventRecord) CollectionsKt.getOrNull((List) state.items, state.currentPosition);
        if (record != null) {
            TrackingHub.INSTANCE.getBroadcaster().broadcast(new ActivityEvent(record, duration, (Activity) state.activity));
        }
        // The state is updated even when no record was found, so timing restarts on every
        // selection.
        state.startTime = currentTimeMillis;
        state.currentPosition = position;
    }
}
