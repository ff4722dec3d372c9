/*
 * Adapts CrashLogger.e to a one-argument Kotlin function, so the shared INSTANCE can be passed as
 * the error callback of the list-build subscription in MediaStateHandler.
 */
package app.media;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import logging.CrashLogger;

public final class ErrorLogFunction extends FunctionReferenceImpl implements Function1 {
    public static final ErrorLogFunction INSTANCE = new ErrorLogFunction();

    public ErrorLogFunction() {
        super(1, CrashLogger.class,
                "e",
                "e(Ljava/lang/Throwable;)V",
                0);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to Throwable, so any other type throws ClassCastException.
        CrashLogger.e((Throwable)obj);
        return Unit.INSTANCE;
    }
}
