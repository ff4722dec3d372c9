/*
 * Handles one polling tick: the tick value is only null-checked, and the match is fetched by the
 * stored id. The response is mapped through RESPONSE_DATA and passed to StatusRefreshConsumer.
 * MatchPollingConsumer chains this before CommentaryFetchMapper, so each tick's match then
 * triggers a commentary fetch.
 */
package garremex;

import kotlin.jvm.internal.Intrinsics;

import football.mappers.CurrentMatchMapper;

import io.reactivex.functions.Function;

import uk.co.tallevel.fli.birmingham.features.match.master.GarreMexViewModel;

public final class MatchFetchMapper implements Function<Object, Object> {
    public final GarreMexViewModel viewModel;

    public final String matchId;

    public MatchFetchMapper(GarreMexViewModel viewModel, String matchId) {
        this.viewModel = viewModel;
        this.matchId = matchId;
    }

    @Override
    public final Object apply(Object p0) {
        GarreMexViewModel viewModel = this.viewModel;
        String it = this.matchId;
        // The tick count from Observable.interval is not used; only a null tick would fail here.
        Long tick = (Long) p0;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(it, "$matchId");
        Intrinsics.checkNotNullParameter(tick, "it");
        // Each result passes through RESPONSE_DATA, then StatusRefreshConsumer stores it and
        // refetches when a fixture turns live.
        return viewModel.matchRepository.getMatch(it).map(CurrentMatchMapper.RESPONSE_DATA).doOnSuccess(new StatusRefreshConsumer(viewModel, it));
    }
}
