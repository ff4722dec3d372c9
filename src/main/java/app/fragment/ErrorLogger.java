package app.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import logging.CrashLogger;

/**
 * Forwards every error to CrashLogger.e and returns Unit. It is the error handler for block
 * loading.
 */
public final class ErrorLogger extends FunctionReferenceImpl implements Function1 {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public final Object invoke(Object throwable) {
        CrashLogger.e((Throwable)throwable);
        return Unit.INSTANCE;
    }

    public ErrorLogger() {
        super(1, CrashLogger.class, "e", "e(Ljava/lang/Throwable;)V", 0);
    }
}
