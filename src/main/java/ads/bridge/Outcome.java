/*
 * Pairs a boolean result with an optional cause. The shared TRUE and FALSE instances are null
 * whenever PendingFuture.detailedOutcomes was set at class initialization.
 */
package ads.bridge;

public final class Outcome {
    public static Outcome FALSE = PendingFuture.detailedOutcomes ? null : new Outcome(false, null /* no cause */);
    public static Outcome TRUE = PendingFuture.detailedOutcomes ? null : new Outcome(true, null /* no cause */);

    public final boolean flag;
    public final Throwable cause;

    public Outcome(boolean flag, Throwable cause) {
        this.flag = flag;
        this.cause = cause;
    }
}
