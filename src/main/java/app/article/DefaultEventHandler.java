/*
 * Fallback event handler that accepts any non-null AppEvent and returns false, meaning not
 * handled, so EventInvoker logs that no handler is registered.
 */
package app.article;

import app.events.AppEvent;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultEventHandler extends Lambda implements Function1 {
    public static final DefaultEventHandler INSTANCE = new DefaultEventHandler();

    public DefaultEventHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        Intrinsics.checkNotNullParameter((AppEvent) p1, "$noName_0");
        return Boolean.FALSE;
    }
}
