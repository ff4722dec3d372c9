/*
 * Observer callback that hands each emitted Match to the stats view in MatchStatsFragment2's
 * binding and returns Unit, as a Kotlin Function1 does.
 */
package app.garremex.stats;

import app.binding.StatsBinding;

import com.cysanix.opta.football.core.models.Match;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MatchStatsUpdater extends Lambda implements Function1 {
    public final MatchStatsFragment2 fragment;

    @Override
    public final Object invoke(Object obj) {
        Match match = (Match) obj;
        // Reads the binding through the delegate on every call, so it relies on onCreateView
        // having stored it first.
        MatchStatsFragment2 matchStatsFragment = this.fragment;
        ((StatsBinding) matchStatsFragment.binding.getValue(matchStatsFragment, MatchStatsFragment2.delegatedProperties[0])).statsView.setMatch(match);
        return Unit.INSTANCE;
    }

    public MatchStatsUpdater(MatchStatsFragment2 matchStatsFragment) {
        super(1);
        this.fragment = matchStatsFragment;
    }
}
