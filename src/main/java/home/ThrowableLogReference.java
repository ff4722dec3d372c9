package home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import logging.CrashLogger;

/**
 * Shared error handler for the home rows subscription. Each throwable goes straight to
 * CrashLogger.e.
 */
public final class ThrowableLogReference extends FunctionReferenceImpl implements Function1 {
    public static final ThrowableLogReference INSTANCE = new ThrowableLogReference();

    public ThrowableLogReference() {
        super(1, CrashLogger.class, "e", "e(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public final Object invoke(Object th) {
        CrashLogger.e((Throwable) th);
        return Unit.INSTANCE;
    }
}
