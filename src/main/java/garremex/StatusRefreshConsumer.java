/*
 * Success hook for each polled match. It reads the status of the match already held by the view
 * model, posts the new match, and calls getMatch again when the status moves from fixture to live.
 */
package garremex;

import com.cysanix.opta.football.core.models.Match;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

import uk.co.tallevel.fli.birmingham.features.match.master.GarreMexViewModel;

public final class StatusRefreshConsumer implements Consumer<Object> {
    public final GarreMexViewModel viewModel;

    public final String matchId;

    public StatusRefreshConsumer(GarreMexViewModel viewModel, String matchId) {
        this.viewModel = viewModel;
        this.matchId = matchId;
    }

    @Override
    public final void accept(Object p0) {
        GarreMexViewModel viewModel = this.viewModel;
        String it = this.matchId;
        Match match = (Match) p0;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(it, "$matchId");
        // The old status is taken before posting. With no stored match it stays null, and no
        // refetch happens.
        Match value = viewModel.match.getValue();
        String state = null;
        String str;
        if (value != null) {
            str = value.getStatus();
        } else {
            str = state;
        }

        // postValue can be called from any thread, such as the polling threads this runs on.
        viewModel.match.postValue(match);

        // Fetch the match again once it goes from fixture to live
        if (Intrinsics.areEqual(str, "fixture") && Intrinsics.areEqual(match.getStatus(), "live")) {
            viewModel.getMatch(it);
        }

    }
}
