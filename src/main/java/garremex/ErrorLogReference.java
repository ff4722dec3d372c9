/*
 * Kotlin function reference to CrashLogger.e that logs a Throwable and returns Unit.
 * MatchPollingConsumer uses it both in doOnError and as the final error handler.
 */
package garremex;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import logging.CrashLogger;

public final class ErrorLogReference extends FunctionReferenceImpl implements Function1 {
    public ErrorLogReference() {
        super(1, CrashLogger.class, "e", "e(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public final Object invoke(Object param1Object) {
        // A non-Throwable argument fails here with ClassCastException before anything is logged.
        Throwable p1 = (Throwable) param1Object;
        CrashLogger.e(p1);
        return Unit.INSTANCE;
    }

    public static final ErrorLogReference INSTANCE = new ErrorLogReference();
}
