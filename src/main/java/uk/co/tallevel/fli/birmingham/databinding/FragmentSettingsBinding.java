/*
 * Gives fragment_settings a typed handle: bind casts the root to RecyclerView, and recyclerView
 * and getRoot return that same view. No inflate is offered, so the root must already exist.
 */
package uk.co.tallevel.fli.birmingham.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for fragment_settings: the root RecyclerView is the list itself.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  public final RecyclerView recyclerView;

  private FragmentSettingsBinding(@NonNull RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return recyclerView;
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A non-RecyclerView root fails here on the cast.
    return new FragmentSettingsBinding((RecyclerView) rootView);
  }
}
