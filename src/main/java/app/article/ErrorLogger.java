/*
 * Wraps CrashLogger.e as a Kotlin one-argument function: invoke casts its argument to Throwable,
 * logs it and returns Unit.
 */
package app.article;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import logging.CrashLogger;

public final class ErrorLogger extends FunctionReferenceImpl implements Function1 {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    public ErrorLogger() {
        // Describes the referenced method: one parameter, owner class, name and JVM signature.
        super(1, CrashLogger.class, "e", "e(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        Throwable error = (Throwable) p1;
        CrashLogger.e(error);
        return Unit.INSTANCE;
    }
}
