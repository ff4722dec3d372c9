package ads.bridge;

/**
 * Settings shared by pending futures and their outcomes.
 */
public final class PendingFuture {
    /**
     * When set, each cancellation builds its own outcome with a cause instead of sharing a constant.
     */
    public static final boolean detailedOutcomes =
            Boolean.parseBoolean(System.getProperty("guava.concurrent.generate_cancellation_cause", "false"));

    private PendingFuture() {
    }
}
