/*
 * Adapts a function so that it returns a ViewModelStoreOwner, casting its result; any other type
 * throws ClassCastException. MatchStatsFragment2 wraps its parent-fragment provider with it.
 */
package app.garremex.stats;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {
    public final Function0 function;

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.function.invoke();
    }

    public ViewModelStoreOwnerProvider(Function0 function0) {
        super(0);
        this.function = function0;
    }
}
