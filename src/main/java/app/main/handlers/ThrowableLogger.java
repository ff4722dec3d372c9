package app.main.handlers;

import logging.CrashLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A shared function reference that passes each throwable to CrashLogger.e. A non-Throwable
 * argument fails the cast.
 */
public final class ThrowableLogger extends FunctionReferenceImpl implements Function1 {
    public static final ThrowableLogger INSTANCE = new ThrowableLogger();

    @Override
    public final Object invoke(Object obj) {
        CrashLogger.e((Throwable) obj);
        return Unit.INSTANCE;
    }

    public ThrowableLogger() {
        super(1, CrashLogger.class, "e", "e(Ljava/lang/Throwable;)V", 0);
    }
}
