/*
 * Exposes the ImageView as a public field but keeps the ConstraintLayout root private, so the root
 * can only be reached through getRoot.
 */
package app.databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Stores the layout root and the image.
 */
public final class ImageBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView image;

    public ImageBinding(
            ConstraintLayout root,
            ImageView image) {
        this.rootView = root;
        this.image = image;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
