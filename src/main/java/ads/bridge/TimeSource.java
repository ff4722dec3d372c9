package ads.bridge;

/**
 * A source of elapsed real time.
 */
public interface TimeSource {
    long elapsedRealtime();
}
