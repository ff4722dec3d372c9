/*
 * Builds a ContainerBinding around an inflated root view, as the function object LineupsFragment
 * gives its view binding delegate; INSTANCE is the one shared instance.
 */
package app.garremex.stats;

import android.view.View;
import android.widget.FrameLayout;

import app.binding.ContainerBinding;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class LineupsBindingFunction extends FunctionReferenceImpl implements Function1 {
    public static final LineupsBindingFunction INSTANCE = new LineupsBindingFunction();

    public LineupsBindingFunction() {
        super(1, ContainerBinding.class, "bind", "bind(Landroid/view/View;)Luk/co/tallevel/fli/birmingham/databinding/FragmentMatchLineupsBinding;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final ContainerBinding invoke(Object p1) {
        Intrinsics.checkNotNullParameter(p1, "p0");
        // Throws ClassCastException unless the view is a FrameLayout; a null view has already been
        // rejected just above.
        FrameLayout frameLayout = (FrameLayout) p1;
        return new ContainerBinding(frameLayout);
    }
}
