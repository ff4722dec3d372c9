/*
 * Maps a click to one of four actions by integer kind. The actions are: dismiss a poll bottom
 * sheet, report a link block's link and deep link through a shared callback, or move a fixtures
 * carousel right. For any other kind, it invokes a match item's own click handler with its feed
 * match id. The target is cast to the branch's type at click time, so a mismatched target throws
 * then.
 */
package app.ui.listeners;

import android.view.View;

import app.bridge.block.LinkBlockBinder;
import bridge.ui.BridgeUtils;
import com.cysanix.opta.football.fixtures.ui.compact.carousel.FixturesCompactCarouselView;

import home.HomeAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class MixedClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public MixedClickListener(Object target, int kind) {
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
                fragment.dismiss();
                break;
            }
            case 1: {
                LinkBlockBinder binder = (LinkBlockBinder) this.target;
                Intrinsics.checkNotNullParameter(binder, "this$0");
                // Both the link and the deep link go to the reporting callback in a single call.
                BridgeUtils.reportAction.invoke(binder.block.getLink(),
                        binder.block.getDeepLink());
                break;
            }
            case 2: {
                ((FixturesCompactCarouselView) this.target).onRightArrowClick(view);
                break;
            }
            default: {
                HomeAdapter.HomeItem.MatchItem item = (HomeAdapter.HomeItem.MatchItem) this.target;
                Intrinsics.checkNotNullParameter(item, "$match");
                // String.valueOf turns the id into text before the callback; for example, an id of
                // 42 is passed as "42".
                item.getOnClick().invoke(String.valueOf(item.getMatch().getFeedMatchId()));
                break;
            }
        }
    }
}
