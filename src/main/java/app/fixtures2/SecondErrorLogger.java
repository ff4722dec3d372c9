/*
 * A stateless singleton Function1 that passes any Throwable to CrashLogger.e and returns Unit;
 * FixturesRefreshListener uses it as the subscribe error callback.
 */
package app.fixtures2;

import logging.CrashLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class SecondErrorLogger extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final SecondErrorLogger INSTANCE = new SecondErrorLogger();

    public SecondErrorLogger() {
        super(1);
    }

    @Override
    public Unit invoke(Throwable throwable) {
        Throwable it = throwable;
        CrashLogger.e(it);
        return Unit.INSTANCE;
    }
}
