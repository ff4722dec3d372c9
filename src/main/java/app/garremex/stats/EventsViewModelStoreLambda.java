package app.garremex.stats;

import androidx.fragment.app.q0_2;
import androidx.lifecycle.ViewModelStore;

import gg.Lambda;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import og.Intrinsics;

/**
 * Supplies the shared owner's store, so the view model outlives this tab and lasts as long as that
 * owner.
 */
public final class EventsViewModelStoreLambda extends Lambda implements Function0<ViewModelStore> {
    public final Lazy $owner$delegate;

    public EventsViewModelStoreLambda(Lazy lazy) {
        super(0);
        this.$owner$delegate = lazy;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = q0_2.a(this.$owner$delegate).getViewModelStore();
        Intrinsics.g(viewModelStore, "owner.viewModelStore");
        return viewModelStore;
    }
}
