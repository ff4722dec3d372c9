package ads.bridge;

import android.os.SystemClock;

/**
 * The time sources: DEFAULT reads the system's elapsed real time.
 */
public final class TimeSources {
    public static final TimeSource DEFAULT = SystemClock::elapsedRealtime;

    private TimeSources() {
    }
}
