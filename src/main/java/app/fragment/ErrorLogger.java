package app.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import logging.CrashLogger;

/**
 * Forwards every error to CrashLogger.logError and returns Unit. It is the error handler for block
 * loading.
 */
public final class ErrorLogger extends gg.h_2 implements Function1 {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public final Object invoke(Object throwable) {
        CrashLogger.logError((Throwable)throwable);
        return Unit.INSTANCE;
    }

    public ErrorLogger() {
        super(1, CrashLogger.class, "e", "e(Ljava/lang/Throwable;)V", 0);
    }
}
