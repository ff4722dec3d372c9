/*
 * Broadcast event type with no fields, told apart from the others only by its class.
 */
package app.broadcast;

public final class BroadcastStopEvent implements BroadcastEvent {
}
