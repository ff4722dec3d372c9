// Stand-in for Firebase Messaging's bound-service intent handling (not served here): an intent
// handed to the service, finished once processed or timed out.
package messaging;

import android.content.Intent;

public final class IntentHandler {
    private IntentHandler() {
    }

    public static final class IntentTimeoutTask {
        public final Intent intent;
        public volatile boolean finished;

        public IntentTimeoutTask(Intent intent) {
            this.intent = intent;
        }

        public void finish() {
            finished = true;
        }
    }
}
