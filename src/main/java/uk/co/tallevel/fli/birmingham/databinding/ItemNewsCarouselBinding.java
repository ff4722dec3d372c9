/*
 * Binds item_news_carousel, whose root is itself a RecyclerView with no child views bound. inflate
 * builds it detached, optionally adds it to parent, and returns the result of bind.
 */
package uk.co.tallevel.fli.birmingham.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.tallevel.fli.birmingham.R;

/**
 * Binding for item_news_carousel.
 */
public final class ItemNewsCarouselBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private ItemNewsCarouselBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_news_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsCarouselBinding bind(@NonNull View rootView) {
    // The cast is the whole of bind: a root of another type throws ClassCastException, and getRoot
    // returns this same RecyclerView.
    return new ItemNewsCarouselBinding((RecyclerView) rootView);
  }
}
