package app.garremex.stats;

import android.view.View;

import app.binding.EventsBinding;

import com.cysanix.opta.football.match.events.EventsView;

import gg.h_2;

import kotlin.jvm.functions.Function1;

import og.Intrinsics;

/**
 * Rebuilds the binding from an inflated view, which must be an EventsView. That one view fills
 * both constructor arguments since it is the layout root.
 */
public final class EventsBindingFunction extends h_2 implements Function1<View, EventsBinding> {
    public static final EventsBindingFunction INSTANCE = new EventsBindingFunction();

    public EventsBindingFunction() {
        super(1, EventsBinding.class, "bind", "bind(Landroid/view/View;)Luk/co/tallevel/fli/birmingham/databinding/FragmentMatchEventsBinding;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final EventsBinding invoke(View p1) {
        Intrinsics.h(p1, "p0");
        EventsView eventsView = (EventsView) p1;
        return new EventsBinding(eventsView, eventsView);
    }
}
