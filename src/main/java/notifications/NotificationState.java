package notifications;

import java.util.concurrent.atomic.AtomicBoolean;

/** Whether the one-off notification was cancelled already (shared by every cancel request). */
public final class NotificationState {
    private NotificationState() {
    }

    public static final AtomicBoolean cancelled = new AtomicBoolean();
}
