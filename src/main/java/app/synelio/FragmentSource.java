package app.synelio;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the fragment that owns the view model store.
 */
public final class FragmentSource extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentSource(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Returns the same fragment on every call. ViewModelStoreSupplier casts it to
     * ViewModelStoreOwner.
     */
    @Override
    public final Object invoke() {
        return fragment;
    }
}
