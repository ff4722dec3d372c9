package app.databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.LayoutBinding;

/**
 * Only the image is stored; the root argument has no field.
 */
public final class ImageBinding implements LayoutBinding {
    public final ImageView image;

    public ImageBinding(
            ConstraintLayout root,
            ImageView image) {
        this.image = image;
    }
}
