/*
 * Routes a view click to one of two actions chosen by an integer kind fixed at construction. Kind
 * 0 treats the target as a poll bottom-sheet fragment and stores a changed copy of its view
 * model's state. Any other kind treats the target as an image block and dispatches a web-link
 * event for its link. A target whose type does not match the kind fails with a ClassCastException
 * only when the view is clicked.
 */
package app.ui.listeners;

import android.view.View;

import app.article.ArticleEvents;
import app.events.AppEvent;
import app.gallery.GalleryAdapter;

import com.cysanix.bridge.core.domain.models.ContentBlock;

import kotlin.jvm.internal.Intrinsics;

public final class BlockClickListener implements View.OnClickListener {
    /**
     * Untyped receiver of the click; its real type must match kind.
     */
    public final Object target;
    public final int kind;

    public BlockClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                PollBottomSheetFragment fragment = (PollBottomSheetFragment) this.target;
                PollBottomSheetFragment.Companion companion = PollBottomSheetFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                BridgePollFragmentViewModel model = fragment.getViewModel();
                // copy of the current state with only the second value replaced
                BridgePollFragmentViewState current = model.getCurrentState();
                model.state.setValue(current.copy(current.pollBlock, 7, current.selectedOption, current.showEvent, current.errorEvent));
                break;
            }
            default: {
                ContentBlock.ImageBlock block = (ContentBlock.ImageBlock) this.target;
                GalleryAdapter.PreviewViewHolder.PreviewViewHolderFactory factory = GalleryAdapter.PreviewViewHolder.factory;
                Intrinsics.checkNotNullParameter(block, "$block");
                String link = block.getLink();
                // A null link becomes an empty string, so an event is still dispatched for an
                // image block with no link.
                ArticleEvents.INSTANCE.dispatch(new AppEvent.WebLinkEvent(
                        link != null ? link : ""));
                break;
            }
        }
    }
}
