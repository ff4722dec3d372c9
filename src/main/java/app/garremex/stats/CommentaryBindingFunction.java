package app.garremex.stats;

import android.view.View;

import app.binding.CommentaryBinding;

import com.cysanix.opta.football.match.commentary.CommentaryView;

import gg.h_2;

import kotlin.jvm.functions.Function1;

import og.Intrinsics;

/**
 * Rebuilds the binding from an inflated view. The view must be a CommentaryView. The same view
 * fills both constructor arguments because the layout root is that view.
 */
public final class CommentaryBindingFunction extends h_2 implements Function1<View, CommentaryBinding> {
    public static final CommentaryBindingFunction INSTANCE = new CommentaryBindingFunction();

    public CommentaryBindingFunction() {
        super(1, CommentaryBinding.class, "bind", "bind(Landroid/view/View;)Luk/co/tallevel/fli/birmingham/databinding/FragmentMatchCommentaryBinding;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final CommentaryBinding invoke(View p1) {
        Intrinsics.h(p1, "p0");
        CommentaryView commentaryView = (CommentaryView) p1;
        return new CommentaryBinding(commentaryView, commentaryView);
    }
}
