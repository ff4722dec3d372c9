package app.binding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import binding.LayoutBinding;

/**
 * Wraps one RecyclerView supplied by the caller; there is no bind method.
 */
public final class RecyclerBinding implements LayoutBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public RecyclerBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
  }
}
