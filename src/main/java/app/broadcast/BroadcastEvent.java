package app.broadcast;

/**
 * An event handed to the TrackingBroadcaster; the tracking dispatcher picks each kind by its type.
 */
public interface BroadcastEvent {
}
