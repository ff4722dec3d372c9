package ads.bridge;

/**
 * Time unit conversions that keep the unset time (Long.MIN_VALUE + 1) unset.
 */
public final class TimeConversion {
    public static final long TIME_UNSET = -9223372036854775807L;

    private TimeConversion() {
    }

    public static long usToMs(long timeUs) {
        return timeUs == TIME_UNSET ? TIME_UNSET : timeUs / 1000;
    }
}
