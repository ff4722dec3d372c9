/*
 * Returns the ViewModelStore of the shared lazy owner, so the view model is kept in that owner's
 * store. The owner is read through the Lazy, so all three providers see the same instance.
 */
package app.fragment;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelStoreProvider extends kotlin.jvm.internal.Lambda implements Function0 {
    public final Lazy owner;

    @Override
    public final Object invoke() {
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.owner.getValue();
        ViewModelStore ownerProducerViewModelStore = storeOwner.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(ownerProducerViewModelStore, "owner.viewModelStore");
        return ownerProducerViewModelStore;
    }

    public ViewModelStoreProvider(Lazy owner) {
        super(0);
        this.owner = owner;
    }
}
