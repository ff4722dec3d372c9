package app.core;

import notificationhelper.NotificationHelper;

/**
 * The app's push-notification helper; set once at app start, before anything registers on it.
 */
public final class NotificationHelperHolder {
    public static NotificationHelper notificationHelper;

    private NotificationHelperHolder() {
    }
}
