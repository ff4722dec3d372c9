package app.broadcast;

/**
 * An opened push notification as reported to tracking (push_notification_event_context); only
 * launchUrl may be absent.
 */
public final class NotificationData {
    public final String notificationId;
    public final String title;
    public final String body;
    public final String launchUrl;

    public NotificationData(String notificationId, String title, String body, String launchUrl) {
        this.notificationId = notificationId;
        this.title = title;
        this.body = body;
        this.launchUrl = launchUrl;
    }
}
