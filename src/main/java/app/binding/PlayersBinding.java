/*
 * Wraps a PlayersView as a ViewBinding; the stored playersView is also what getRoot returns, so
 * the field and the root are one object.
 */
package app.binding;

import com.cysanix.opta.football.players.PlayersView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class PlayersBinding implements ViewBinding {
  @NonNull
  public final PlayersView playersView;

  public PlayersBinding(@NonNull PlayersView rootView, @NonNull PlayersView playersView) {
    this.playersView = playersView;
  }

  @Override
  @NonNull
  public PlayersView getRoot() {
    return playersView;
  }
}
