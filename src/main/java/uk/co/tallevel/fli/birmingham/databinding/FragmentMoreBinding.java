/*
 * Casts an already-inflated fragment_more root to RecyclerView and exposes it both as recyclerView
 * and through getRoot. This class has no inflate, so the view must be created elsewhere.
 */
package uk.co.tallevel.fli.birmingham.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for fragment_more: the root RecyclerView is the list itself.
 */
public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  public final RecyclerView recyclerView;

  private FragmentMoreBinding(@NonNull RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return recyclerView;
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other view type throws ClassCastException here.
    return new FragmentMoreBinding((RecyclerView) rootView);
  }
}
