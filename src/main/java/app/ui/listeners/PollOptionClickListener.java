/*
 * Casts a vote when a poll option is clicked, using values captured as fields when the listener is
 * built. On a click it reads the fragment's client id. It then launches a vote coroutine in the
 * view model's scope, passing the poll id, the option and the selected and enabled flags.
 */
package app.ui.listeners;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.cysanix.bridge.core.domain.models.ContentBlock;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PollOptionClickListener implements View.OnClickListener {
    public final ContentBlock.PollOption pollOption;
    public final PollBottomSheetFragment fragment;
    public final String pollId;
    /**
     * Both flags are forwarded unchanged to the vote coroutine rather than checked here.
     */
    public final boolean enabled;
    public final boolean selected;

    public PollOptionClickListener(
            ContentBlock.PollOption pollOption,
            PollBottomSheetFragment fragment,
            String pollId,
            boolean enabled,
            boolean selected) {
        this.pollOption = pollOption;
        this.fragment = fragment;
        this.pollId = pollId;
        this.enabled = enabled;
        this.selected = selected;
    }

    @Override
    public final void onClick(View view) {
        PollBottomSheetFragment.Companion companion = PollBottomSheetFragment.Companion;
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        Intrinsics.checkNotNullParameter(this.pollId, "$pollId");
        // A null option makes the click do nothing. The fragment and poll id are still checked
        // first and throw if null.
        if (pollOption != null) {
            BridgePollFragmentViewModel model = this.fragment.getViewModel();
            String value = (String) this.fragment.clientId$delegate.getValue();
            Objects.requireNonNull(model);
            Intrinsics.checkNotNullParameter(value, "clientId");
            // submits the vote in the view model's scope on the IO dispatcher
            BuildersKt.launch(ViewModelKt.getViewModelScope(model), model.getCoroutineDispatchers().io, CoroutineStart.DEFAULT, new VoteOnPollCoroutine(model, value, this.pollId, this.pollOption, this.selected, this.enabled, null));
        }
    }
}
