package app.transport;

/** Names of the analytics connector's transport. */
public final class Transport {
    private Transport() {
    }

    /** A receiver the connector's trackers hand their messages to; see EventService. */
    public interface ServiceRef {
    }
}
