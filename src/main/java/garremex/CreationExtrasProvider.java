/*
 * Supplies creation extras for building the view model. It resolves the owner from the shared lazy
 * and returns that owner's default extras when the owner offers defaults. It falls back to
 * CreationExtras.Empty when the owner offers none or its extras are null.
 */
package garremex;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy lazy;

    public CreationExtrasProvider(Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        // The same lazy is shared with the store and factory providers, so the owner is resolved
        // once and reused by all three.
        ViewModelStoreOwner backStackEntry = (ViewModelStoreOwner) lazy.getValue();
        boolean hasDefaults = backStackEntry instanceof HasDefaultViewModelProviderFactory;
        CreationExtras creationExtras = null;
        HasDefaultViewModelProviderFactory backStackEntry2;
        if (hasDefaults) {
            backStackEntry2 = (HasDefaultViewModelProviderFactory) backStackEntry;
        } else {
            backStackEntry2 = null;
        }
        if (backStackEntry2 != null) {
            creationExtras = backStackEntry2.getDefaultViewModelCreationExtras();
        }
        return creationExtras == null ? CreationExtras.Empty.INSTANCE : creationExtras;
    }
}
