/*
 * Binds a scrolling profile layout. bind finds a bio LinearLayout, its title TextView and a
 * PlayerProfileView below a NestedScrollView root, and returns them as typed fields. Lookups run
 * in that order and stop at the first missing ID, which is reported in a NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

import com.cysanix.opta.football.players.profile.PlayerProfileView;

import uk.co.tallevel.fli.birmingham.R;

import androidx.viewbinding.ViewBindings;

public final class PlayerProfileBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LinearLayout bioContainer;

  @NonNull
  public final TextView bioTitleTextView;

  @NonNull
  public final PlayerProfileView playerProfileView;

  public PlayerProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout bioContainer, @NonNull TextView bioTitleTextView,
      @NonNull PlayerProfileView playerProfileView) {
    this.rootView = rootView;
    this.bioContainer = bioContainer;
    this.bioTitleTextView = bioTitleTextView;
    this.playerProfileView = playerProfileView;
  }

  @NonNull
  public static PlayerProfileBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw, skipping the return.
    // Since id was assigned just before that lookup, the message names the view not found, for
    // example bioTitleTextView when only the title is absent.
    missingId: {
      id = R.id.bioContainer;
      LinearLayout bioContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bioContainer == null) {
        break missingId;
      }

      id = R.id.bioTitleTextView;
      TextView bioTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bioTitleTextView == null) {
        break missingId;
      }

      id = R.id.playerProfileView;
      PlayerProfileView playerProfileView = (PlayerProfileView) ViewBindings.findChildViewById(rootView, id);
      if (playerProfileView == null) {
        break missingId;
      }

      // The cast assumes the root is a NestedScrollView; another root type throws a
      // ClassCastException instead.
      return new PlayerProfileBinding((NestedScrollView) rootView, bioContainer, bioTitleTextView,
          playerProfileView);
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
