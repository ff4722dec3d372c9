// Stand-in for kotlinx-coroutines' UndeliveredElementException (a shrunk name): a failure of an undelivered-element handler.
package failures;

public final class UndeliveredElementError extends RuntimeException {
    public UndeliveredElementError(String message, Throwable cause) {
        super(message, cause);
    }
}
