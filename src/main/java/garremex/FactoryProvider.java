/*
 * Chooses the factory for building the view model. It resolves the owner from the shared lazy and
 * uses that owner's default factory when the owner offers a non-null one. Otherwise it uses the
 * fragment's own default factory.
 */
package garremex;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class FactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public final Lazy lazy;

    public FactoryProvider(Fragment fragment, Lazy lazy) {
        super(0);
        this.fragment = fragment;
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner backStackEntry = (ViewModelStoreOwner) lazy.getValue();
        HasDefaultViewModelProviderFactory backStackEntry2;
        if (backStackEntry instanceof HasDefaultViewModelProviderFactory) {
            backStackEntry2 = (HasDefaultViewModelProviderFactory) backStackEntry;
        } else {
            backStackEntry2 = null;
        }
        ViewModelProvider.Factory factory;
        // The assignment inside the condition lets one fallback cover both an owner without
        // defaults and a null factory. In GarreMexFragment2 the owner is the fragment itself, so
        // HiltBaseFragment's Hilt-wrapped factory is chosen.
        if (backStackEntry2 == null || (factory = backStackEntry2.getDefaultViewModelProviderFactory()) == null) {
            factory = fragment.getDefaultViewModelProviderFactory();
        }
        Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factory;
    }
}
