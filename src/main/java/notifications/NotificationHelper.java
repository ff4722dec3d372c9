package notifications;

/** The owner of the app's notifications; a cancel request needs one. */
public final class NotificationHelper {
}
