/*
 * Binds an item_campaign view, whose root is a single FrameLayout with no child fields. inflate
 * creates the view detached, optionally adds it to parent, then passes it through bind for the
 * cast.
 */
package uk.co.tallevel.fli.birmingham.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.tallevel.fli.birmingham.R;

/**
 * Binding for item_campaign.
 */
public final class ItemCampaignBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemCampaignBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCampaignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching while layout params still come from parent;
    // with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCampaignBinding bind(@NonNull View rootView) {
    // A root that is not a FrameLayout throws ClassCastException.
    return new ItemCampaignBinding((FrameLayout) rootView);
  }
}
