/*
 * Adapts a lifecycle Observer to a Kotlin handler: each value given to onChanged is cast to
 * UIEvent and consumed, and only a non-null consumed payload reaches the handler.
 */
package app.events2;

import androidx.lifecycle.Observer;

import com.belralin.icutils.utils.ui.UIEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventObserver<T> implements Observer {
    public final Function1<T, Unit> handler;

    public EventObserver(Function1<? super T, Unit> function1) {
        this.handler = (Function1<T, Unit>) function1;
    }

    @Override
    public final void onChanged(Object o) {
        UIEvent uIEvent = (UIEvent) o;
        if (uIEvent != null) {
            Object consume = uIEvent.consume();
            if (consume != null) {
                this.handler.invoke((T) consume);
            }
        }
    }
}
