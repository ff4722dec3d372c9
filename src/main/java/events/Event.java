package events;

/** An event published to subscribers: its type and payload (Firebase components' Event). */
public final class Event<T> {
    public final Class<T> type;
    public final T payload;

    public Event(Class<T> type, T payload) {
        this.type = type;
        this.payload = payload;
    }
}
