/*
 * Carries an event record together with an optional request code and the activity it relates to,
 * as one kind of broadcast event; all fields are public and may be null.
 */
package app.broadcast;

import android.app.Activity;

public final class ActivityEvent implements BroadcastEvent {

    public EventRecord eventRecord;
    public Integer requestCode;
    public Activity activity;

    public ActivityEvent(EventRecord eventRecord, Integer requestCode, Activity activity) {
        super();
        this.eventRecord = eventRecord;
        this.requestCode = requestCode;
        this.activity = activity;
    }
}
