/*
 * Delivers one event to whichever handler ArticleEvents holds when invoke runs, not when the
 * invoker is built.
 */
package app.article;

import app.events.AppEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import logging.CrashLogger;

public final class EventInvoker extends Lambda implements Function0 {
    public final AppEvent event;

    public EventInvoker(AppEvent event) {
        super(0);
        this.event = event;
    }

    @Override
    public final Object invoke() {
        // A false result means the event was not taken; that is only logged at debug level, never
        // thrown.
        if (!((Boolean) ArticleEvents.handler.invoke(this.event)).booleanValue()) {
            CrashLogger.d(Intrinsics.stringPlus("No Event handler has been registered for ", this.event));
        }
        return Unit.INSTANCE;
    }
}
