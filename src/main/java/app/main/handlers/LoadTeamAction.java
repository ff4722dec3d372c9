/*
 * Navigates to the matches screen using the team id from the opta_team_id string resource and the
 * competitionId value from Firebase Remote Config, with true as the third MatchesRequest argument.
 */
package app.main.handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import navigation.MatchesRequest;

import kotlin.jvm.internal.Lambda;

import uk.co.tallevel.fli.birmingham.R;
import uk.co.tallevel.fli.birmingham.features.main.MainActivity;
import uk.co.tallevel.fli.birmingham.features.main.MainViewModel;

public final class LoadTeamAction extends Lambda<Unit> implements Function0<Unit> {

  public final MainActivity activity;

  public LoadTeamAction(final MainActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public Unit invoke() {
    final MainViewModel model = activity.getViewModel();

    final String id = activity
        .getString(R.string.opta_team_id);
    // getInstance gives the default Remote Config instance, so the value is whatever it has
    // activated, or its in-app default.
    final FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();

    final String competitionId;
    // String.class compared with itself is always equal, so competitionId always comes from
    // getString. The other branches choose a getter by target type and throw
    // IllegalArgumentException for an unsupported one.
    if (Intrinsics.areEqual(String.class, String.class)) {
      competitionId = config.getString("competitionId");
    } else {
      final Object value;
      if (Intrinsics.areEqual(String.class, boolean.class)) {
        value = config.getBoolean("competitionId");
      } else if (Intrinsics.areEqual(String.class, long.class)) {
        value = config.getLong("competitionId");
      } else if (Intrinsics.areEqual(String.class, int.class)
          ? true
          : Intrinsics.areEqual(String.class, Integer.class)) {
        // An int target is read as a long and narrowed by the cast, so a value outside int range
        // would wrap.
        value = Integer.valueOf((int) config.getLong("competitionId"));
      } else {
        if (!Intrinsics.areEqual(String.class, double.class)) {
          throw new IllegalArgumentException("Type is not supported by remote config");
        }

        value = config.getDouble("competitionId");
      }

      competitionId = (String) value;
    }

    model.navigate(new MatchesRequest(id, competitionId, true));
    return Unit.INSTANCE;
  }
}
