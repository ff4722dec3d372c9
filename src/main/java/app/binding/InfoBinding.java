/*
 * Holds a ConstraintLayout root with a title TextView and a subtitle TextView, all given to the
 * constructor. No IDs are resolved here, so which text view plays which role depends only on the
 * argument order the caller uses.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class InfoBinding implements ViewBinding {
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
