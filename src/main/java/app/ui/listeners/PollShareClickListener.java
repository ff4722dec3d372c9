/*
 * Serves two unrelated clicks selected by kind, each using a target and an extra value captured at
 * construction. Kind 0 shares a poll the user has voted on, with the fragment as target and the
 * question as extra. Any other kind forwards to a lineup player view's click handler, with the
 * player as extra.
 */
package app.ui.listeners;

import android.view.View;

import app.article.ArticleEvents;

import com.cysanix.opta.football.core.models.Player;
import com.cysanix.opta.football.match.lineup.main.custom.player.LineupsPlayerView;

import kotlin.jvm.internal.Intrinsics;

import uk.co.tallevel.fli.birmingham.R;

public final class PollShareClickListener implements View.OnClickListener {
    /**
     * The meaning of extra depends on kind: a question string for 0 and a Player otherwise. A
     * mismatch throws ClassCastException on click.
     */
    public final Object target, extra;public final int kind;

    public PollShareClickListener(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                PollBottomSheetFragment fragment = (PollBottomSheetFragment) this.target;
                String question = (String) this.extra;
                PollBottomSheetFragment.Companion companion = PollBottomSheetFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(question, "$question");
                BridgePollFragmentViewModel model = fragment.getViewModel();
                String message = fragment.getString(R.string.bridge_poll_fragment_share_message_voted, question, ArticleEvents.userFacingAppName);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.bridg…idgeUi.userFacingAppName)");
                // The voted variants of the share strings are used here, unlike the results
                // listener.
                String appLink = fragment.getString(R.string.bridge_poll_fragment_share_message_voted_app_link, ArticleEvents.appUniversalDownloadLink);
                Intrinsics.checkNotNullExpressionValue(appLink, "getString(R.string.bridg…appUniversalDownloadLink)");
                model.sharePoll(message, appLink);
                break;
            }
            default: {
                LineupsPlayerView.onPlayerClickHandler((LineupsPlayerView) this.target, (Player) this.extra, view);
                break;
            }
        }
    }
}
