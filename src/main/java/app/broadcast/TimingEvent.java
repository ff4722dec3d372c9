/*
 * Broadcast event carrying one notification data value as its timing.
 */
package app.broadcast;

public final class TimingEvent implements BroadcastEvent {

    public NotificationData timing;

    public TimingEvent(NotificationData timing) {
        super();
        this.timing = timing;;
    }
}
