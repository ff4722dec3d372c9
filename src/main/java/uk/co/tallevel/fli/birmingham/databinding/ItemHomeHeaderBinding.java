/*
 * Binds an item_home_header row. bind looks up the heading and action TextViews under the
 * LinearLayout root, and inflate produces the view first, so every binding returned holds both
 * children.
 */
package uk.co.tallevel.fli.birmingham.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.tallevel.fli.birmingham.R;

/**
 * Binding for item_home_header.
 */
public final class ItemHomeHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView action;

  private ItemHomeHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView heading, @NonNull TextView action) {
    this.rootView = rootView;
    this.heading = heading;
    this.action = action;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHeaderBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so when a lookup returns null the thrown message
    // names that id. heading is checked before action, so if both are absent only heading is
    // reported.
    int id = R.id.heading;
    TextView heading = ViewBindings.findChildViewById(rootView, id);
    if (heading != null) {
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action != null) {
        // A root that is not a LinearLayout throws ClassCastException here rather than the
        // missing-view error.
        return new ItemHomeHeaderBinding((LinearLayout) rootView, heading, action);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
