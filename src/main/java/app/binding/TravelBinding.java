/*
 * Binds a scrolling travel layout. bind looks up a Button by the googleMaps ID, a stadiumName
 * TextView and a LinearLayout container, in that order, and keeps only the button and the
 * container. The first missing view stops the lookups and is named in a NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

import uk.co.tallevel.fli.birmingham.R;

import androidx.viewbinding.ViewBindings;

public final class TravelBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button googleMapsButton;

  @NonNull
  public final LinearLayout travelContainer;

  public TravelBinding(@NonNull NestedScrollView rootView, @NonNull Button googleMapsButton,
      @NonNull LinearLayout travelContainer) {
    this.rootView = rootView;
    this.googleMapsButton = googleMapsButton;
    this.travelContainer = travelContainer;
  }

  @NonNull
  public static TravelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.googleMaps;
      Button googleMapsButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (googleMapsButton == null) {
        break missingId;
      }

      // stadiumName is checked but not stored, so the layout must still contain it for bind to
      // succeed.
      id = R.id.stadiumName;
      TextView stadiumName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stadiumName == null) {
        break missingId;
      }

      id = R.id.travelContainer;
      LinearLayout travelContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (travelContainer == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView throws a ClassCastException here instead of the
      // missing-view error.
      return new TravelBinding((NestedScrollView) rootView, googleMapsButton, travelContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
