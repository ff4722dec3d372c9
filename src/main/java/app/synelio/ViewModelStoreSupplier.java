package app.synelio;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import gg.i_2;

import kotlin.jvm.functions.Function0;

import og.d0_2;

/**
 * Supplies the view model store of the owner returned by the given producer.
 */
public final class ViewModelStoreSupplier extends i_2 implements Function0 {
    public final Function0 ownerProducer;

    public ViewModelStoreSupplier(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        // The owner is fetched again on each call, not at construction. A producer that returns a
        // non-owner fails here with ClassCastException.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        d0_2.d(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
