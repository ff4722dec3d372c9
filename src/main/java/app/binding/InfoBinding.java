package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.LayoutBinding;

/**
 * Root layout with a title and a subtitle text view. It is built only through the constructor, as
 * there is no bind method.
 */
public final class InfoBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView subtitleTextView;

  public InfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleTextView,
      @NonNull TextView subtitleTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
  }
}
