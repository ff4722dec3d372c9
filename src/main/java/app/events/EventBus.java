package app.events;

import android.os.Bundle;

/** Where logged analytics events can be listened to (the measurement SDK's event-listener registry). */
public interface EventBus {
    void register(Listener listener);

    /** Told of each event logged: who logged it, its name, its parameters and when. */
    interface Listener {
        void onEvent(String origin, String name, Bundle params, long timestampInMillis);
    }
}
