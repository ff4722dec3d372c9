package app.binding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import binding.LayoutBinding;

/**
 * Wraps one RecyclerView supplied by the caller, with no bind method.
 */
public final class ListBinding implements LayoutBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public ListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
  }
}
