/*
 * Binds an item_match row: a SingleFixtureView under currentMatch and a Button under garreMexBtn,
 * inside a LinearLayout root. inflate creates the row and bind resolves both children, returning a
 * binding only when each was found.
 */
package uk.co.tallevel.fli.birmingham.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.cysanix.opta.football.fixtures.single.SingleFixtureView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.tallevel.fli.birmingham.R;

/**
 * Binding for item_match.
 */
public final class ItemMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SingleFixtureView currentMatch;

  @NonNull
  public final Button garreMexBtn;

  private ItemMatchBinding(@NonNull LinearLayout rootView, @NonNull SingleFixtureView currentMatch, @NonNull Button garreMexBtn) {
    this.rootView = rootView;
    this.currentMatch = currentMatch;
    this.garreMexBtn = garreMexBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated unattached; parent is only added to when attachToParent is
    // true, and must then be non-null.
    View root = inflater.inflate(R.layout.item_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchBinding bind(@NonNull View rootView) {
    // The lookups run in order and id is reassigned before each one, so the failure message names
    // the first absent view: if currentMatch is missing, garreMexBtn is never searched.
    int id = R.id.currentMatch;
    SingleFixtureView currentMatch = ViewBindings.findChildViewById(rootView, id);
    if (currentMatch != null) {
      id = R.id.garreMexBtn;
      Button garreMexBtn = ViewBindings.findChildViewById(rootView, id);
      if (garreMexBtn != null) {
        return new ItemMatchBinding((LinearLayout) rootView, currentMatch, garreMexBtn);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
