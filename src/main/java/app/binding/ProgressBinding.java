/*
 * Wraps a single ProgressBar as a ViewBinding, with the bar given at construction serving as both
 * the field and the root.
 */
package app.binding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ProgressBinding implements ViewBinding {
  @NonNull
  public final ProgressBar progressBar;

  public ProgressBinding(@NonNull ProgressBar progressBar) {
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return progressBar;
  }
}
