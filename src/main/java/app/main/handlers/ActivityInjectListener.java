/*
 * Runs injection for an InjectableActivity the first time its context becomes available, using the
 * activity's injected flag so later callbacks do nothing.
 */
package app.main.handlers;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import uk.co.tallevel.fli.birmingham.features.main.MainActivity;

/**
 * Injects the activity once, as soon as its context is available.
 */
public final class ActivityInjectListener implements OnContextAvailableListener {

  public final InjectableActivity activity;

  public ActivityInjectListener(final InjectableActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(final Context context) {
    if (!activity.injected) {
      activity.injected = true;
      // These casts need the generated component to be a MainActivityCallback and the activity to
      // be a MainActivity, or they throw ClassCastException.
      final MainActivityCallback entryPoint =
          (MainActivityCallback) activity.generatedComponent();
      entryPoint.apply((MainActivity) activity);
    }

  }
}
