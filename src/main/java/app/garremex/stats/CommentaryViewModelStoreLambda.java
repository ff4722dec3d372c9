/*
 * Supplies the ViewModelLazy with the ViewModelStore of the lazily resolved owner, so the view
 * model is kept in, and shared through, that owner's store rather than the calling fragment's.
 */
package app.garremex.stats;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class CommentaryViewModelStoreLambda extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Lazy $owner$delegate;

    public CommentaryViewModelStoreLambda(Lazy lazy) {
        super(0);
        this.$owner$delegate = lazy;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final ViewModelStore invoke() {
        // Reading the lazy here triggers the parent lookup if no other producer has read it yet.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$owner$delegate.getValue()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
        return viewModelStore;
    }
}
