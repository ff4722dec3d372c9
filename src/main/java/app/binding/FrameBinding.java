package app.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import binding.LayoutBinding;

/**
 * Holds a single required FrameLayout supplied by the caller.
 */
public final class FrameBinding implements LayoutBinding {
  @NonNull
  public final FrameLayout frame;

  public FrameBinding(@NonNull FrameLayout frame) {
    this.frame = frame;
  }
}
