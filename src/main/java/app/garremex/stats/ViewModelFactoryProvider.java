/*
 * Supplies the ViewModelProvider.Factory for a ViewModelLazy, resolved when invoked rather than at
 * construction. It reads the owner from the shared lazy and uses that owner's default factory when
 * the owner implements HasDefaultViewModelProviderFactory and returns a non-null one. Otherwise it
 * falls back to the default factory of the fragment given at construction. In MatchStatsFragment2
 * the owner is the parent fragment and the fallback is the child fragment itself.
 */
package app.garremex.stats;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Lazy lazy;

    @Override
    public final Object invoke() {
        ViewModelStoreOwner ownerLazy = ((ViewModelStoreOwner) this.lazy.getValue());
        HasDefaultViewModelProviderFactory factoryOwner = ownerLazy instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerLazy : null;
        ViewModelProvider.Factory defaultViewModelProviderFactory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
        if (defaultViewModelProviderFactory != null) {
            return defaultViewModelProviderFactory;
        }
        ViewModelProvider.Factory defaultViewModelProviderFactory2 = this.fragment.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory2, "(owner as? HasDefaultVie…tViewModelProviderFactory");
        return defaultViewModelProviderFactory2;
    }

    public ViewModelFactoryProvider(Fragment fragment, Lazy lazy) {
        super(0);
        this.fragment = fragment;
        this.lazy = lazy;
    }
}
