package app.binding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import binding.LayoutBinding;

/**
 * Holds a single required ProgressBar supplied by the caller.
 */
public final class ProgressBinding implements LayoutBinding {
  @NonNull
  public final ProgressBar progressBar;

  public ProgressBinding(@NonNull ProgressBar progressBar) {
    this.progressBar = progressBar;
  }
}
