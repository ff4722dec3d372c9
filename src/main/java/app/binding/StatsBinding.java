/*
 * Binds a NestedScrollView root that holds a StatsView. bind finds the stats view by ID and throws
 * a NullPointerException naming that ID if it is absent.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

import com.cysanix.opta.football.match.stats.StatsView;

import uk.co.tallevel.fli.birmingham.R;

import androidx.viewbinding.ViewBindings;

public final class StatsBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final StatsView statsView;

  public StatsBinding(@NonNull NestedScrollView rootView, @NonNull StatsView statsView) {
    this.rootView = rootView;
    this.statsView = statsView;
  }

  @NonNull
  public static StatsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.statsView;
      StatsView statsView = (StatsView) ViewBindings.findChildViewById(rootView, id);
      if (statsView == null) {
        break missingId;
      }

      // Reached only when statsView was found. The root is cast without a check, so a root that is
      // not a NestedScrollView throws a ClassCastException.
      return new StatsBinding((NestedScrollView) rootView, statsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
