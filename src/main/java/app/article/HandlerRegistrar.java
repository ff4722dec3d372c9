/*
 * Captures an event handler and, once invoked, installs it as ArticleEvents.handler, so every
 * later dispatch goes to it instead of the previous handler.
 */
package app.article;

import app.events.AppEvent;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HandlerRegistrar extends Lambda implements Function0 {
    public final Function1<AppEvent, Boolean> handler;

    public HandlerRegistrar(Function1 handler) {
        super(0);
        // Loads ArticleEvents before the handler is stored.
        ArticleEvents events = ArticleEvents.INSTANCE;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        // Building the registrar alone changes nothing; only this call swaps the handler.
        ArticleEvents.handler = this.handler;
        return Unit.INSTANCE;
    }
}
