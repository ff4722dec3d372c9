/*
 * Coroutine exception handler that passes each exception it receives to CrashLogger.e and does not
 * rethrow it.
 */
package app.coroutines;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import logging.CrashLogger;

public final class LoggingExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public LoggingExceptionHandler() {
        // Registering under CoroutineExceptionHandler.Key lets a coroutine context look this
        // element up as its exception handler.
        super(CoroutineExceptionHandler.Key);
    }

    @Override // kotlinx.coroutines.CoroutineExceptionHandler
    public final void handleException(CoroutineContext coroutineContext, Throwable exception) {
        CrashLogger.e(exception);
    }
}
