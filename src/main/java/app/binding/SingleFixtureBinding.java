/*
 * Holds a ConstraintLayout root with a SingleFixtureView and a Button, all passed in at
 * construction with no lookup by ID.
 */
package app.binding;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.cysanix.opta.football.fixtures.single.SingleFixtureView;

public final class SingleFixtureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final SingleFixtureView fixtureView;

  /**
   * Parameter order puts fixtureView before button, the reverse of the field order, so callers
   * must follow this signature.
   */
  public SingleFixtureBinding(@NonNull ConstraintLayout rootView, @NonNull SingleFixtureView fixtureView,
      @NonNull Button button) {
    this.rootView = rootView;
    this.button = button;
    this.fixtureView = fixtureView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
