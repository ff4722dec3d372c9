package garremex;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.FunctionReferenceImpl;

import app.binding.GarreMexBinding;

/**
 * Reference to GarreMexBinding.bind, used by the binding delegate to build the binding from a
 * view. It has one shared instance.
 */
public final class BindFunction extends FunctionReferenceImpl implements Function1 {
    public BindFunction() {
        super(1, GarreMexBinding.class, "bind",
                "bind(Landroid/view/View;)Luk/co/tallevel/fli/birmingham/databinding/FragmentGarreMexBinding;", 0);
    }

    public static final BindFunction INSTANCE = new BindFunction();

    @Override
    public final Object invoke(Object param1Object) {
        View p1 = (View) param1Object;
        Intrinsics.checkNotNullParameter(p1, "p0");
        return GarreMexBinding.bind(p1);
    }
}
