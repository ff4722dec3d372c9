package app.garremex.stats;

import androidx.fragment.app.q0_2;
import androidx.lifecycle.ViewModelStore;

import gg.Lambda;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import og.Intrinsics;

/**
 * Supplies the shared owner's store, so the view model lasts as long as that owner, not this tab.
 */
public final class LineupsViewModelStoreLambda extends Lambda implements Function0<ViewModelStore> {
    public final Lazy $owner$delegate;

    public LineupsViewModelStoreLambda(Lazy lazy) {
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
