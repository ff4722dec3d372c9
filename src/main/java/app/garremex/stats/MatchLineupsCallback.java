/*
 * Callback that receives a Match and puts the lineups fragment built by ICLineups into
 * lineups_match_container, but only while LineupsFragment has no child fragments. A later match
 * leaves an existing child in place, so the first match that gets through decides the lineups
 * shown. It returns Unit, as a Kotlin Function1 does.
 */
package app.garremex.stats;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cysanix.opta.football.core.models.Match;
import com.cysanix.opta.football.match.lineup.ICLineups;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MatchLineupsCallback extends Lambda implements Function1 {
    public final LineupsFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        Match match = (Match) obj;
        if (this.fragment.getChildFragmentManager().getFragments().isEmpty()) {
            Fragment fragment = this.fragment;
            Intrinsics.checkNotNullExpressionValue(match, "match");
            LineupsFragment.Companion companion = LineupsFragment.Companion;
            if (fragment.getChildFragmentManager().getFragments().isEmpty()) {
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                // put the lineups fragment into the container
                FragmentTransaction transaction = childFragmentManager.beginTransaction();
                transaction.replace(uk.co.tallevel.fli.birmingham.R.id.lineups_match_container, ICLineups.INSTANCE.getLineups(match));
                // commit() schedules the transaction rather than running it at once, so the child
                // list can still read empty until it executes.
                transaction.commit();
            }
        }
        return Unit.INSTANCE;
    }

    public MatchLineupsCallback(LineupsFragment lineupsFragment2) {
        super(1);
        this.fragment = lineupsFragment2;
    }
}
