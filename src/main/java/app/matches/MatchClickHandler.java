/*
 * Click callback for a match. It turns the match's feed id into a string and asks the view model's
 * navigator to open the match centre for that id. It returns Unit, as Kotlin function types
 * require.
 */
package app.matches;

import com.cysanix.opta.football.core.models.Match;

import navigation.MatchCentreRequest;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import uk.co.tallevel.fli.birmingham.features.matches.MatchesViewModel;

public final class MatchClickHandler extends Lambda implements Function1 {
    public final MatchesFragment fragment;

    public MatchClickHandler(MatchesFragment fragment) {
        // Declares an arity of 1 to Kotlin's Lambda base.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        Match it = (Match) o;
        MatchesFragment fragment = this.fragment;
        MatchesViewModel viewModel = fragment.getViewModel();
        // For example, a feed id of 42 becomes the request id "42".
        String matchId = String.valueOf(it.getFeedMatchId());
        viewModel.navigator.navigate(new MatchCentreRequest(matchId));
        return Unit.INSTANCE;
    }
}
