/*
 * Adapts CrashLogger.e into a one-argument function used as the error callback of the menu build.
 */
package more;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import logging.CrashLogger;

/** Function reference that passes errors to {@link CrashLogger}. */
public final class ErrorReporter extends FunctionReferenceImpl implements Function1 {
    /**
     * One shared instance; it holds no state, so every subscription can reuse it.
     */
    public static final ErrorReporter INSTANCE = new ErrorReporter();

    @Override
    public final Object invoke(final Object o) {
        // The argument must be a Throwable, as the error callback always supplies.
        CrashLogger.e((Throwable) o);
        return Unit.INSTANCE;
    }

    public ErrorReporter() {
        super(1, CrashLogger.class, "e", "e(Ljava/lang/Throwable;)V", 0);
    }
}
