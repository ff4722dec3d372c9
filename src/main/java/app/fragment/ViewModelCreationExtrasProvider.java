/*
 * Supplies CreationExtras to ViewModelLazy by resolving the shared owner and asking it for its
 * default creation extras when it offers them.
 */
package app.fragment;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class ViewModelCreationExtrasProvider extends kotlin.jvm.internal.Lambda implements Function0 {
    public final Lazy owner;

    @Override
    public final Object invoke() {
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.owner.getValue();
        HasDefaultViewModelProviderFactory factoryOwner;
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory)storeOwner;
        } else {
            factoryOwner = null;
        }

        CreationExtras extras = null;
        if (factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
        }

        // Falls back to CreationExtras.Empty when the owner lacks
        // HasDefaultViewModelProviderFactory or returns null. With the fragment as owner, the
        // extras come from BaseHiltFragment.
        return extras != null ? extras : CreationExtras.Empty.INSTANCE;
    }

    public ViewModelCreationExtrasProvider(Lazy owner) {
        super(0);
        this.owner = owner;
    }
}
