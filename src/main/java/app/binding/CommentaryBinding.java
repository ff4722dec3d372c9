/*
 * Exposes a CommentaryView as both the binding's only field and its root, so getRoot returns the
 * same view that callers reach through commentaryView.
 */
package app.binding;

import com.cysanix.opta.football.match.commentary.CommentaryView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class CommentaryBinding implements ViewBinding {
  @NonNull
  public final CommentaryView commentaryView;

  public CommentaryBinding(@NonNull CommentaryView rootView,
      @NonNull CommentaryView commentaryView) {
    this.commentaryView = commentaryView;
  }

  @Override
  @NonNull
  public CommentaryView getRoot() {
    return commentaryView;
  }
}
