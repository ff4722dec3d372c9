/*
 * Holds icon, label, image and caption views under a ConstraintLayout root. The single constructor
 * always sets variant to 1, and getLayout and getRoot return the same root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageTextBinding implements ViewBinding {
    public final int variant;

    public final ConstraintLayout root;

    /**
     * icon is declared as View and image as Object, although the constructor takes ImageViews for
     * both. Callers must cast them back before making image-specific calls.
     */
    public final View icon;

    public final TextView label;

    public final Object image;

    public final TextView caption;

    public ImageTextBinding(
            ConstraintLayout root,
            ImageView icon,
            TextView label,
            ImageView image,
            TextView caption) {
        this.variant = 1;
        this.root = root;
        this.icon = icon;
        this.label = label;
        this.image = image;
        this.caption = caption;
    }

    public ConstraintLayout getLayout() {
        return this.root;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
