// Stand-in for the IMA ads SDK's ad-signals failure.
package ads.bridge;

public final class SignalException extends Exception {
}
