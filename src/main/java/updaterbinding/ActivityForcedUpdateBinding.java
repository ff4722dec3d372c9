/*
 * Keeps the forced-update layout's root and store button as public fields set once by the
 * constructor. getRoot returns that same root, so the binding inflates nothing and only holds the
 * views it is given.
 */
package updaterbinding;

import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_forced_update: the root and the store button.
 */
public final class ActivityForcedUpdateBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button storeButton;

    public ActivityForcedUpdateBinding(ConstraintLayout rootView, Button storeButton) {
        this.rootView = rootView;
        this.storeButton = storeButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
