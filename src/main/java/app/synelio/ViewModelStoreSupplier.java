/*
 * Looks up a view model store on demand. invoke calls ownerProducer, casts the result to
 * ViewModelStoreOwner and returns that owner's store. In SyneLioFragment the producer is a
 * FragmentSource, so the store is the fragment's own, and a producer that returns a non-owner
 * fails with ClassCastException.
 */
package app.synelio;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

/**
 * Supplies the view model store of the owner returned by the given producer.
 */
public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public ViewModelStoreSupplier(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
