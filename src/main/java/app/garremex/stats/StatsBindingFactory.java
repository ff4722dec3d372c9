/*
 * Singleton Kotlin function reference that turns an inflated root View into a StatsBinding through
 * StatsBinding.bind; a null view fails checkNotNullParameter.
 */
package app.garremex.stats;

import android.view.View;

import app.binding.StatsBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class StatsBindingFactory extends FunctionReferenceImpl implements Function1 {
    public static final StatsBindingFactory INSTANCE = new StatsBindingFactory();

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        return StatsBinding.bind(view);
    }

    public StatsBindingFactory() {
        // Arity, owner class, name and JVM signature describe the referenced bind function to the
        // function-reference machinery.
        super(1, StatsBinding.class, "bind", "bind(Landroid/view/View;)Luk/co/tallevel/fli/birmingham/databinding/FragmentMatchStatsBinding;", 0);
    }
}
