/*
 * Builds an EventsBinding from an inflated root view, as the function object EventsFragment gives
 * its view binding delegate; INSTANCE is the one shared instance.
 */
package app.garremex.stats;

import android.view.View;

import app.binding.EventsBinding;

import com.cysanix.opta.football.match.events.EventsView;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class EventsBindingFunction extends FunctionReferenceImpl implements Function1 {
    public static final EventsBindingFunction INSTANCE = new EventsBindingFunction();

    public EventsBindingFunction() {
        super(1, EventsBinding.class, "bind", "bind(Landroid/view/View;)Luk/co/tallevel/fli/birmingham/databinding/FragmentMatchEventsBinding;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final EventsBinding invoke(Object p1) {
        Intrinsics.checkNotNullParameter(p1, "p0");
        // Throws ClassCastException unless the view is an EventsView, which then serves as both
        // the binding's root and its events view.
        EventsView eventsView = (EventsView) p1;
        return new EventsBinding(eventsView, eventsView);
    }
}
