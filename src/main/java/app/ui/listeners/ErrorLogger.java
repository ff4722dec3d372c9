package app.ui.listeners;

import logging.CrashLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Shared error callback for the item-building subscription. Each failure is passed to
 * CrashLogger.e and goes no further.
 */
public final class ErrorLogger extends FunctionReferenceImpl implements Function1 {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    public ErrorLogger() {
        super(1, CrashLogger.class, "e", "e(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        CrashLogger.e((Throwable) obj);
        return Unit.INSTANCE;
    }
}
