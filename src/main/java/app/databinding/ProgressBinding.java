/*
 * Holds a label, an image and a ProgressBar under a ConstraintLayout root, storing each
 * constructor argument unchanged. getRoot returns the root.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ProgressBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final TextView label;

    public final ImageView image;

    public final ProgressBar progress;

    /**
     * There are no null checks, so a missing view only shows up when its field is used.
     */
    public ProgressBinding(
            ConstraintLayout root,
            TextView label,
            ImageView image,
            ProgressBar progress) {
        this.root = root;
        this.label = label;
        this.image = image;
        this.progress = progress;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
