package ads.bridge;

/**
 * Converts elapsed real time (ms) to media time at normal speed, keeping the unset time unset.
 */
public final class TimeUtil {
    private TimeUtil() {
    }

    public static long toMediaTime(long elapsedMs) {
        return elapsedMs == TimeConversion.TIME_UNSET ? TimeConversion.TIME_UNSET : elapsedMs;
    }
}
