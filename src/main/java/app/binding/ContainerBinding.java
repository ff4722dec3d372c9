/*
 * Wraps a single ViewGroup as a ViewBinding whose root is that same container, set once at
 * construction and never replaced.
 */
package app.binding;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ContainerBinding implements ViewBinding {
  @NonNull
  public final ViewGroup container;

  public ContainerBinding(@NonNull ViewGroup container) {
    this.container = container;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return container;
  }
}
