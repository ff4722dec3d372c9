/*
 * Binds an overlay layout whose constructor receives titles, badges, a button pair and an image,
 * but only the root and the image are exposed as fields. getRoot returns the ConstraintLayout
 * root.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class OverlayBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView image;

    public OverlayBinding(
            ConstraintLayout root,
            TextView titleView,
            ImageView image,
            ImageView cornerBadge,
            ProgressBar thumbnailBadge,
            GroupPairBinding buttons,
            TextView subtitleView) {
        this.root = root;
        this.image = image;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
