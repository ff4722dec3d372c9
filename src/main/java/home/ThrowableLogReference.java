package home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import functions.FunctionReference;
import logging.CrashLogger;

/**
 * Shared error handler for the home rows subscription. Each throwable goes straight to
 * CrashLogger.log.
 */
public final class ThrowableLogReference extends FunctionReference implements Function1 {
    public static final ThrowableLogReference INSTANCE = new ThrowableLogReference();

    public ThrowableLogReference() {
        super(1, CrashLogger.class, "e", "e(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public final Object invoke(Object th) {
        CrashLogger.log((Throwable) th);
        return Unit.INSTANCE;
    }
}
