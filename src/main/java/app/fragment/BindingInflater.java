/*
 * Singleton function reference to PlayerProfileBinding.bind, handed to FragmentViewBindingDelegate
 * so the delegate can bind a view on its own. invoke rejects a null view before binding it.
 */
package app.fragment;

import android.view.View;

import app.binding.PlayerProfileBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class BindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final BindingInflater INSTANCE = new BindingInflater();

    @Override
    public final Object invoke(Object arg) {
        View view = (View)arg;
        Intrinsics.checkNotNullParameter(view, "p0");
        return PlayerProfileBinding.bind(view);
    }

    public BindingInflater() {
        super(1, PlayerProfileBinding.class, "bind", "bind(Landroid/view/View;)Luk/co/tallevel/fli/birmingham/databinding/FragmentPlayerProfileBinding;", 0);
    }
}
