/*
 * Pushes each commentary list emitted by the shared view model into the fragment's CommentaryView;
 * invoke forwards to updateCommentary and returns Unit.
 */
package app.garremex.stats;

import app.binding.CommentaryBinding;

import com.cysanix.opta.football.core.models.CommentaryEntry;

import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CommentaryObserver extends Lambda<Unit> implements Function1<List<? extends CommentaryEntry>, Unit> {
    public final CommentaryFragment this$0;

    public CommentaryObserver(CommentaryFragment commentaryFragment) {
        super(1);
        this.this$0 = commentaryFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(List<? extends CommentaryEntry> list) {
        updateCommentary((List<CommentaryEntry>) list);
        return Unit.INSTANCE;
    }

    public final void updateCommentary(List<CommentaryEntry> list) {
        // The binding is read through the delegate on every call rather than kept, so updates
        // reach the view from the latest onCreateView; the list goes to setCommentary unchanged.
        CommentaryBinding binding_ = (CommentaryBinding) this.this$0.binding$delegate.getValue(this.this$0, CommentaryFragment.bindingProperties[0]);
        binding_.commentaryView.setCommentary(list);
    }
}
