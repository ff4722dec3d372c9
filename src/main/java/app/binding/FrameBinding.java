/*
 * Wraps one FrameLayout as a ViewBinding; the frame passed to the constructor is both the only
 * field and the root.
 */
package app.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class FrameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout frame;

  public FrameBinding(@NonNull FrameLayout frame) {
    this.frame = frame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return frame;
  }
}
