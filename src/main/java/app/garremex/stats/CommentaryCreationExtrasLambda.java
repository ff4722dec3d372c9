package app.garremex.stats;

import androidx.fragment.app.q0_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import gg.Lambda;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Returns the owner's default creation extras when it offers them. If the owner lacks defaults or
 * returns null, it falls back to CreationExtras.a_2.b, so the result is never null.
 */
public final class CommentaryCreationExtrasLambda extends Lambda implements Function0<CreationExtras> {
    public final Lazy $owner$delegate;

    public CommentaryCreationExtrasLambda(Lazy lazy) {
        super(0);
        this.$owner$delegate = lazy;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final CreationExtras invoke() {
        ViewModelStoreOwner ownerProducer = q0_2.a(this.$owner$delegate);
        HasDefaultViewModelProviderFactory factoryOwner = ownerProducer instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerProducer : null;
        CreationExtras extras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
        return extras == null ? CreationExtras.a_2.b : extras;
    }
}
