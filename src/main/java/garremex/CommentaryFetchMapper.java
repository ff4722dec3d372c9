/*
 * For each match the polling chain emits, fetches that match's commentary and passes a successful
 * result to ViewUpdateConsumer, built with the view model and 1. The incoming match is only
 * null-checked; the fetch uses the match id captured at construction.
 */
package garremex;

import com.cysanix.opta.football.core.models.Match;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

import uk.co.tallevel.fli.birmingham.features.match.master.GarreMexViewModel;

public final class CommentaryFetchMapper implements Function<Object, Object> {
    public final GarreMexViewModel viewModel;

    public final String matchId;

    public CommentaryFetchMapper(GarreMexViewModel viewModel, String matchId) {
        this.viewModel = viewModel;
        this.matchId = matchId;
    }

    @Override
    public final Object apply(Object p0) {
        GarreMexViewModel viewModel = this.viewModel;
        String it = this.matchId;
        Match match = (Match) p0;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(it, "$matchId");
        Intrinsics.checkNotNullParameter(match, "it");
        // The commentary Single is returned rather than subscribed here, so flatMapSingle in
        // MatchPollingConsumer subscribes to it once per tick.
        return viewModel.matchRepository.getMatchCommentary(it).doOnSuccess(new com.cysanix.opta.football.players.ViewUpdateConsumer(viewModel, 1));
    }
}
