// Stand-in for Play services measurement's install-referrer handler (obfuscated in the SDK, not
// served): the stored referrer is logged as a campaign event while it is fresh.
package measurement;

import android.os.Bundle;

public final class ReferrerHandler {
    public final Service service;
    public final boolean enabled;
    /** How long a stored referrer stays fresh. */
    public final long cacheMillis;

    public ReferrerHandler(Service service, boolean enabled, long cacheMillis) {
        this.service = service;
        this.enabled = enabled;
        this.cacheMillis = cacheMillis;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isCacheExpired() {
        return System.currentTimeMillis() - service.preferences().referrerTime.get() > cacheMillis;
    }

    /** Logs events. */
    public interface EventLogger {
        void logEvent(String origin, String name, Bundle params);
    }

    /** The work thread: measurement state is read and written there only. */
    public static final class WorkThread {
        public final Thread thread;

        public WorkThread(Thread thread) {
            this.thread = thread;
        }

        public void checkOnThread() {
            if (Thread.currentThread() != thread) {
                throw new IllegalStateException("Call expected from worker thread");
            }
        }
    }

    public static final class Service {
        private final WorkThread scheduler;
        private final EventContext.Prefs preferences;
        private final EventLogger events;
        private final EventContext.Logger logger = new EventContext.Logger();

        public Service(WorkThread scheduler, EventContext.Prefs preferences, EventLogger events) {
            this.scheduler = scheduler;
            this.preferences = preferences;
            this.events = events;
        }

        public WorkThread scheduler() {
            return scheduler;
        }

        public EventContext.Prefs preferences() {
            return preferences;
        }

        public EventLogger events() {
            return events;
        }

        public EventContext.Logger logger() {
            return logger;
        }
    }
}
