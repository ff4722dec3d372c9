/*
 * Handles a tap on a poll option by toggling the selection held in the fragment's view model
 * state. Tapping the option that is already selected clears the selection, and tapping another
 * option stores the block's own option with the same id. Both paths write a copy of the state that
 * keeps the block, the poll state and the events, so observers such as PollStateRenderer render
 * the change.
 */
package app.ui.listeners;

import androidx.lifecycle.MutableLiveData;

import com.cysanix.bridge.core.domain.models.ContentBlock;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PollOptionClickHandler extends Lambda implements Function1 {
    public final PollBottomSheetFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        ContentBlock.PollOption pollOption = (ContentBlock.PollOption) obj;
        Intrinsics.checkNotNullParameter(pollOption, "option");
        PollBottomSheetFragment pollBottomSheetFragment = this.fragment;
        PollBottomSheetFragment.Companion companion = PollBottomSheetFragment.Companion;
        BridgePollFragmentViewModel viewModel = pollBottomSheetFragment.getViewModel();
        Objects.requireNonNull(viewModel);
        // Options are compared by id, not by object identity, so a tapped row's option matches the
        // stored one even when they are different instances.
        ContentBlock.PollOption selectedOption = viewModel.getCurrentState().selectedOption;
        ContentBlock.PollOption matchingOption = null;
        // Tapping the already selected option clears the selection.
        if (Intrinsics.areEqual(selectedOption == null ? null : selectedOption.getId(), pollOption.getId())) {
            BridgePollFragmentViewState current = viewModel.getCurrentState();
            viewModel.state.setValue(current.copy(current.pollBlock, current.pollState, null, current.showEvent, current.errorEvent));
        } else {
            MutableLiveData<BridgePollFragmentViewState> state = viewModel.state;
            BridgePollFragmentViewState state2 = viewModel.getCurrentState();
            // The stored selection is looked up in the current block rather than taken from the
            // tap, so it becomes null when the block is null, has no options or lacks that id. For
            // example, tapping b with options a and b stores the block's b.
            ContentBlock.PollBlock pollBlock = viewModel.getCurrentState().pollBlock;
            if (pollBlock != null) {
                List<ContentBlock.PollOption> options = pollBlock.getOptions();
                if (options != null) {
                    Iterator<ContentBlock.PollOption> it = options.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        ContentBlock.PollOption next = it.next();
                        if (Intrinsics.areEqual(next.getId(), pollOption.getId())) {
                            matchingOption = next;
                            break;
                        }
                    }
                }
            }
            state.setValue(state2.copy(state2.pollBlock, state2.pollState, matchingOption, state2.showEvent, state2.errorEvent));
        }
        return Unit.INSTANCE;
    }

    public PollOptionClickHandler(PollBottomSheetFragment pollBottomSheetFragment) {
        super(1);
        this.fragment = pollBottomSheetFragment;
    }
}
