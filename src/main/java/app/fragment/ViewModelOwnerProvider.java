/*
 * Turns any zero-argument producer into a source of ViewModelStoreOwner. A producer that returns
 * some other type fails the cast with ClassCastException.
 */
package app.fragment;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

public final class ViewModelOwnerProvider extends kotlin.jvm.internal.Lambda implements Function0 {
    public final Function0 provider;

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner)this.provider.invoke();
    }

    public ViewModelOwnerProvider(Function0 provider) {
        super(0);
        this.provider = provider;
    }
}
