package app.binding;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import binding.LayoutBinding;

/**
 * Holds a single required ViewGroup supplied by the caller.
 */
public final class ContainerBinding implements LayoutBinding {
  @NonNull
  public final ViewGroup container;

  public ContainerBinding(@NonNull ViewGroup container) {
    this.container = container;
  }
}
