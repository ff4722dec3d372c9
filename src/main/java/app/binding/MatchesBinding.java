/*
 * Binds a layout with a LinearLayout root holding a ViewPager2 and a TabLayout. bind looks up the
 * pager, the tabs and a CardView container in that order and throws a NullPointerException naming
 * the first one that is missing.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import uk.co.tallevel.fli.birmingham.R;

import androidx.viewbinding.ViewBindings;

public final class MatchesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabs;

  public MatchesBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 pager,
      @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.pager = pager;
    this.tabs = tabs;
  }

  @NonNull
  public static MatchesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.matchesPager;
      ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.matchesTab;
      TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The tab container is required to exist but is not kept, so removing it from the layout
      // breaks bind even though no field refers to it.
      id = R.id.matchesTabContainer;
      CardView matchesTabContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (matchesTabContainer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException here after all lookups pass.
      return new MatchesBinding((LinearLayout) rootView, pager, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
