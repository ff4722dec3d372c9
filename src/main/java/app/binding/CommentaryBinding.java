package app.binding;

import com.cysanix.opta.football.match.commentary.CommentaryView;

import androidx.annotation.NonNull;

import binding.LayoutBinding;

/**
 * Wraps one CommentaryView; there is no bind method, so callers pass the view directly.
 */
public final class CommentaryBinding implements LayoutBinding {
  @NonNull
  public final CommentaryView commentaryView;

  public CommentaryBinding(@NonNull CommentaryView rootView,
      @NonNull CommentaryView commentaryView) {
    this.commentaryView = commentaryView;
  }
}
