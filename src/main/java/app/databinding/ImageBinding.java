package app.databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Only the image is stored; the root argument has no field.
 */
public final class ImageBinding implements ViewBinding {
    public final ImageView image;

    public ImageBinding(
            ConstraintLayout root,
            ImageView image) {
        this.image = image;
    }

    @Override
    public ImageView getRoot() {
        return image;
    }
}
