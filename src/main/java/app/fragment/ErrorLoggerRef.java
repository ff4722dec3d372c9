/*
 * Singleton error callback that forwards each Throwable to CrashLogger.e and returns Unit. The
 * fragment's biography subscription uses it as its onError handler.
 */
package app.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import logging.CrashLogger;

public final class ErrorLoggerRef extends FunctionReferenceImpl implements Function1 {
    public static final ErrorLoggerRef INSTANCE = new ErrorLoggerRef();

    @Override
    public final Object invoke(Object throwable) {
        CrashLogger.e((Throwable)throwable);
        return Unit.INSTANCE;
    }

    public ErrorLoggerRef() {
        super(1, CrashLogger.class, "e", "e(Ljava/lang/Throwable;)V", 0);
    }
}
