/*
 * Binds item_table, whose root is a TeamStandingView. The binding holds only that view, reached
 * through getRoot, and inflate produces it before passing it to bind.
 */
package uk.co.tallevel.fli.birmingham.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cysanix.opta.footballstandings.ui.TeamStandingView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.tallevel.fli.birmingham.R;

/**
 * Binding for item_table.
 */
public final class ItemTableBinding implements ViewBinding {
  @NonNull
  private final TeamStandingView rootView;

  private ItemTableBinding(@NonNull TeamStandingView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TeamStandingView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so parent's layout params apply; attachToParent true then adds it, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableBinding bind(@NonNull View rootView) {
    // If the layout's root is not a TeamStandingView, this cast throws ClassCastException.
    return new ItemTableBinding((TeamStandingView) rootView);
  }
}
