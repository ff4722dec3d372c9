package garremex;

import kotlinchecks.Intrinsics;

import app.resource.rx.ResponseDataMapper;

import rxfunctions.ValueMapper;

import uk.co.tallevel.fli.birmingham.features.match.master.GarreMexViewModel;

public final class MatchFetchMapper implements ValueMapper {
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
        // The tick value is unused; every tick fetches the same match again.
        Long tick = (Long) p0;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(it, "$matchId");
        Intrinsics.checkNotNullParameter(tick, "it");
        // Each result passes through RESPONSE_MAPPER, then StatusRefreshConsumer stores it and
        // refetches when a fixture turns live.
        return viewModel.matchRepository.getMatch(it).c(ResponseDataMapper.RESPONSE_MAPPER).b(new StatusRefreshConsumer(viewModel, it));
    }
}
