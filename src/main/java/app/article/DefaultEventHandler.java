package app.article;

import app.events.AppEvent;

import gg.i_2;

import kotlin.jvm.functions.Function1;

import og.d0_2;

public final class DefaultEventHandler extends i_2 implements Function1 {
    public static final DefaultEventHandler INSTANCE = new DefaultEventHandler();

    public DefaultEventHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        d0_2.h((AppEvent) p1, "$noName_0");
        // Always false, so EventInvoker logs every event as having no registered handler.
        return Boolean.FALSE;
    }
}
