package app.fragment;

import androidx.fragment.app.q0_2;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import og.d0_2;

/**
 * Yields the view model store of the lazily resolved owner, so the view model lives exactly as
 * long as that store.
 */
public final class ViewModelStoreProvider extends gg.i_2 implements Function0 {
    public final Lazy owner;

    @Override
    public final Object invoke() {
        ViewModelStoreOwner storeOwner = q0_2.a(this.owner);
        ViewModelStore ownerProducerViewModelStore = storeOwner.getViewModelStore();
        d0_2.g(ownerProducerViewModelStore, "owner.viewModelStore");
        return ownerProducerViewModelStore;
    }

    public ViewModelStoreProvider(Lazy owner) {
        super(0);
        this.owner = owner;
    }
}
