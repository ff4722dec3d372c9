package app.fragment;

import android.view.View;

import app.binding.PlayerProfileBinding;

import kotlin.jvm.functions.Function1;

import og.d0_2;

/**
 * Function reference to PlayerProfileBinding.bind, handed to the binding delegate. It is stateless
 * and shared.
 */
public final class BindingInflater extends gg.h_2 implements Function1 {
    public static final BindingInflater INSTANCE = new BindingInflater();

    @Override
    public final Object invoke(Object arg) {
        View view = (View)arg;
        d0_2.h(view, "p0");
        return PlayerProfileBinding.bind(view);
    }

    public BindingInflater() {
        super(1, PlayerProfileBinding.class, "bind", "bind(Landroid/view/View;)Luk/co/tallevel/fli/birmingham/databinding/FragmentPlayerProfileBinding;", 0);
    }
}
