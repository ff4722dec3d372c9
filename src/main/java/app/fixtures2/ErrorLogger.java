/*
 * A stateless singleton Function1 that passes any Throwable to CrashLogger.e and returns Unit;
 * FixturesViewModel uses it as an Rx error callback.
 */
package app.fixtures2;

import logging.CrashLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ErrorLogger extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    public ErrorLogger() {
        super(1);
    }

    @Override
    public Unit invoke(Throwable throwable) {
        Throwable it = throwable;
        CrashLogger.e(it);
        return Unit.INSTANCE;
    }
}
