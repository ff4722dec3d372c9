/*
 * Function-reference adapter that forwards a throwable to CrashLogger.e; its single REPORTER
 * instance serves as the error callback of Rx subscriptions.
 */
package settings;

import logging.CrashLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ThrowableReporter extends FunctionReferenceImpl implements Function1 {
    public static final ThrowableReporter REPORTER = new ThrowableReporter();

    @Override
    public final Object invoke(final Object error) {
        CrashLogger.e((Throwable) error);
        return Unit.INSTANCE;
    }

    public ThrowableReporter() {
        // Arity 1, plus CrashLogger's e name and signature, describe the reference for reflection
        // and equality.
        super(
                1, CrashLogger.class, "e", "e(Ljava/lang/Throwable;)V", 0
       );
    }
}
