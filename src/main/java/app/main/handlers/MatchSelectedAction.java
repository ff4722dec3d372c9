/*
 * Opens the match centre for a chosen match by navigating through the activity's view model.
 */
package app.main.handlers;

import com.cysanix.opta.football.core.models.Match;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import navigation.MatchCentreRequest;

import kotlin.jvm.internal.Lambda;

import uk.co.tallevel.fli.birmingham.features.main.MainActivity;

public final class MatchSelectedAction extends Lambda<Unit> implements Function1<Match, Unit> {

  public final MainActivity activity;

  public MatchSelectedAction(final MainActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public Unit invoke(final Match it) {
    // String.valueOf turns the feed match id into its string form, so MatchCentreRequest receives
    // text such as "2193" for id 2193.
    activity.getViewModel().navigate(new MatchCentreRequest(String.valueOf(it.getFeedMatchId())));
    return Unit.INSTANCE;
  }
}
