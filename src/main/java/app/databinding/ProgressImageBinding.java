/*
 * Binds a layout with a title, subtitle, icon, image, progress bar and button pair. It keeps the
 * root, image and ProgressBar as fields, and getRoot returns the root.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ProgressImageBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ImageView image;

    public final ProgressBar progress;

    /**
     * icon and image are both ImageViews, so passing them in swapped order compiles but binds the
     * wrong view to image.
     */
    public ProgressImageBinding(
            ConstraintLayout root,
            TextView title,
            ImageView icon,
            ImageView image,
            ProgressBar progress,
            GroupPairBinding buttonPair,
            TextView subtitle) {
        this.root = root;
        this.image = image;
        this.progress = progress;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
