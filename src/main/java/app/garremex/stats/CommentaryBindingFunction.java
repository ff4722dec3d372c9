/*
 * Turns an inflated root view into a CommentaryBinding, as the function object CommentaryFragment
 * hands to its view binding delegate; INSTANCE is the one shared instance.
 */
package app.garremex.stats;

import android.view.View;

import app.binding.CommentaryBinding;

import com.cysanix.opta.football.match.commentary.CommentaryView;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class CommentaryBindingFunction extends FunctionReferenceImpl implements Function1 {
    public static final CommentaryBindingFunction INSTANCE = new CommentaryBindingFunction();

    public CommentaryBindingFunction() {
        super(1, CommentaryBinding.class, "bind", "bind(Landroid/view/View;)Luk/co/tallevel/fli/birmingham/databinding/FragmentMatchCommentaryBinding;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final CommentaryBinding invoke(Object p1) {
        Intrinsics.checkNotNullParameter(p1, "p0");
        // Throws ClassCastException unless the view is a CommentaryView, which then serves as both
        // the binding's root and its commentary view.
        CommentaryView commentaryView = (CommentaryView) p1;
        return new CommentaryBinding(commentaryView, commentaryView);
    }
}
