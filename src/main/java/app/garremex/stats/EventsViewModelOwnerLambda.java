/*
 * Calls the wrapped producer and casts its result to ViewModelStoreOwner, so the events fragment's
 * lazy owner has a typed source.
 */
package app.garremex.stats;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class EventsViewModelOwnerLambda extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    public final Function0 $ownerProducer;

   public EventsViewModelOwnerLambda(Function0 function0) {
        super(0);
        this.$ownerProducer = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelStoreOwner invoke() {
        // A result that is not a ViewModelStoreOwner throws ClassCastException here.
        return (ViewModelStoreOwner) this.$ownerProducer.invoke();
    }
}
