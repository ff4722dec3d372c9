/*
 * Shares a poll's results when clicked. It formats a message from the question and the app's
 * user-facing name, then formats an app-download line. Both strings are handed to the poll view
 * model's sharePoll.
 */
package app.ui.listeners;

import android.view.View;

import app.article.ArticleEvents;

import kotlin.jvm.internal.Intrinsics;

import uk.co.tallevel.fli.birmingham.R;

public final class PollResultsShareListener implements View.OnClickListener {
    public final PollBottomSheetFragment fragment;
    public final String question;

    public PollResultsShareListener(PollBottomSheetFragment fragment, String question) {
        this.fragment = fragment;
        this.question = question;
    }

    @Override
    public final void onClick(View view) {
        PollBottomSheetFragment.Companion companion = PollBottomSheetFragment.Companion;
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        Intrinsics.checkNotNullParameter(this.question, "$question");
        BridgePollFragmentViewModel model = this.fragment.getViewModel();
        // The question and the app name are passed as format arguments in that order.
        String message = this.fragment.getString(R.string.bridge_poll_fragment_share_message_results, this.question, ArticleEvents.userFacingAppName);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.bridg…idgeUi.userFacingAppName)");
        String appLink = this.fragment.getString(R.string.bridge_poll_fragment_share_message_results_app_link, ArticleEvents.appUniversalDownloadLink);
        Intrinsics.checkNotNullExpressionValue(appLink, "getString(R.string.bridg…appUniversalDownloadLink)");
        // The results variants of both share strings are used here; the voted variants belong to
        // the other share listener.
        model.sharePoll(message, appLink);
    }
}
