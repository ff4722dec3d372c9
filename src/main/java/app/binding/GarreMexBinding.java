/*
 * Binds a layout with a ConstraintLayout root by finding the pager, the tab strip and the score
 * view below it, stopping at the first one missing. Callers get typed fields for the three views
 * and the root through getRoot.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.cysanix.opta.football.match.score.ScoreView;

import uk.co.tallevel.fli.birmingham.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for the match centre. pager and tabs come from the garreMexPager and garreMexTabs
 * IDs, not from IDs matching the field names.
 */
public final class GarreMexBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ScoreView scoreView;

  public GarreMexBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 pager,
      @NonNull TabLayout tabs, @NonNull ScoreView scoreView) {
    this.rootView = rootView;
    this.pager = pager;
    this.tabs = tabs;
    this.scoreView = scoreView;
  }

  @NonNull
  public static GarreMexBinding bind(@NonNull View rootView) {
    // Each lookup sets id before searching, so the throw below reports the ID of the first absent
    // view. For example, with the tabs missing, the pager check passes, id becomes garreMexTabs,
    // and scoreView is never searched.
    int id;
    missingId: {
      id = R.id.garreMexPager;
      ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.garreMexTabs;
      TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.scoreView;
      ScoreView scoreView = (ScoreView) ViewBindings.findChildViewById(rootView, id);
      if (scoreView == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws a
      // ClassCastException even when all three views were found.
      return new GarreMexBinding((ConstraintLayout) rootView, pager, tabs, scoreView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
