/*
 * Passes each Match emitted by the shared view model to the fragment's EventsView; invoke forwards
 * to updateMatch and returns Unit.
 */
package app.garremex.stats;

import app.binding.EventsBinding;

import com.cysanix.opta.football.core.models.Match;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventsObserver extends Lambda<Unit> implements Function1<Match, Unit> {
    public final EventsFragment this$0;

    public EventsObserver(EventsFragment eventsFragment) {
        super(1);
        this.this$0 = eventsFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Match match) {
        updateMatch(match);
        return Unit.INSTANCE;
    }

    public final void updateMatch(Match match) {
        // The binding is read through the delegate on every call rather than kept, so updates go
        // to the view from the latest onCreateView.
        EventsBinding binding_ = (EventsBinding) this.this$0.binding$delegate.getValue(this.this$0, EventsFragment.bindingProperties[0]);
        binding_.eventsView.setMatch(match);
    }
}
