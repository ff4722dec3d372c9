package tasks;

import android.content.Context;

import notifications.NotificationHelper;

/** A request to cancel the one-off notification, from a context. */
public final class NotificationRequest {
    public final NotificationHelper helper;
    public final Context context;

    public NotificationRequest(NotificationHelper helper, Context context) {
        this.helper = helper;
        this.context = context;
    }
}
