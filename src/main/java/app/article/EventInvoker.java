package app.article;

import app.events.AppEvent;

import gg.i_2;

import hi.a_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import og.d0_2;

public final class EventInvoker extends i_2 implements Function0 {
    public final AppEvent event;

    public EventInvoker(AppEvent event) {
        super(0);
        this.event = event;
    }

    @Override
    public final Object invoke() {
        // The handler is read at invoke time, so one registered after construction still applies.
        // False means not handled.
        if (!((Boolean) ArticleEvents.handler.invoke(this.event)).booleanValue()) {
            a_2.a(d0_2.p("No Event handler has been registered for ", this.event));
        }
        return Unit.INSTANCE;
    }
}
