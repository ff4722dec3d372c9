/*
 * Wraps a RecyclerView as a ViewBinding; the stored recyclerView is also the root that getRoot
 * returns, so the list and the root are the same object for every caller.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListBinding implements ViewBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public ListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return recyclerView;
  }
}
