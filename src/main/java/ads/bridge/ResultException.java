/*
 * Checked exception, created either empty or wrapping a cause.
 */
package ads.bridge;

public final class ResultException extends Exception {
	public ResultException() {
	}

	public ResultException(Throwable cause) {
		super(cause);
	}
}
