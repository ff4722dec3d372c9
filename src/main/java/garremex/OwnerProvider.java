/*
 * Calls the wrapped function and casts its result to ViewModelStoreOwner, so a non-owner result
 * fails here with ClassCastException.
 */
package garremex;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements Function0 {
    public final Function0 function;

    public OwnerProvider(Function0 function) {
        super(0);
        this.function = function;
    }

    @Override
    public final Object invoke() {
        return  (ViewModelStoreOwner) function.invoke();
    }
}
