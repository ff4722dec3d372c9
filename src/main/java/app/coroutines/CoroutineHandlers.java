/*
 * Holds one shared LoggingExceptionHandler for coroutine contexts to reuse.
 */
package app.coroutines;

public final class CoroutineHandlers {
    public static final LoggingExceptionHandler exceptionHandler = new LoggingExceptionHandler();
}
