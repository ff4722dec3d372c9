// Stand-in for Play services measurement's remote-service client: the bound service, the tasks waiting for it,
// and the idle timer.
package measurement;

import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class RemoteServiceClient {
    /** The measurement runtime the client belongs to; it gives the logger. */
    public static final class Host {
        private final Logger logger = new Logger();

        public Logger getLogger() {
            return logger;
        }
    }

    public static final class Logger {
        public final Channel verbose = new Channel(Log.VERBOSE);
    }

    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }
    }

    public final Host runtime;
    public RemoteService service;
    public final List<Runnable> pendingTasks = new ArrayList<>();
    public long lastActivityMillis;

    public RemoteServiceClient(Host runtime) {
        this.runtime = runtime;
    }

    public boolean isConnected() {
        return service != null;
    }

    public void checkOnWorkerThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    /** Runs the tasks that waited for the service, in order. */
    public void flushPendingTasks() {
        List<Runnable> tasks = new ArrayList<>(pendingTasks);
        pendingTasks.clear();
        for (Runnable task : tasks) {
            task.run();
        }
    }

    public void resetIdleTimer() {
        lastActivityMillis = SystemClock.elapsedRealtime();
    }
}
