package app.transport;

import android.os.Bundle;

/** Receives the connector's messages: a message type (2 = content events, 3 = event log) and its data. */
public interface EventService extends Transport.ServiceRef {
    void send(int type, Bundle data);
}
