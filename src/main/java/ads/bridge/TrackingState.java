package ads.bridge;

import android.app.Activity;

import app.broadcast.EventRecord;

import java.util.List;

/**
 * What the page trackers share for one pager: a record per page, the page on screen and since when.
 */
public final class TrackingState {
    public final List<EventRecord> items;
    public final Activity activity;
    public int currentPosition;
    public long startTime;

    public TrackingState(List<EventRecord> items, Activity activity, int currentPosition) {
        this.items = items;
        this.activity = activity;
        this.currentPosition = currentPosition;
        this.startTime = System.currentTimeMillis();
    }
}
