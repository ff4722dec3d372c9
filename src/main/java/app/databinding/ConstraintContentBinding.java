/*
 * Keeps only the ConstraintLayout root of a block built from an avatar, title, subtitle and tag
 * row, and returns it from getRoot. LargeCardBinding holds an instance of this class as its
 * contentBlock.
 */
package app.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class ConstraintContentBinding implements ViewBinding {
    public final ConstraintLayout root;

    public ConstraintContentBinding(
            ConstraintLayout root,
            ShapeableImageView avatar,
            TextView title,
            TextView subtitle,
            FlexboxLayout tags) {
        this.root = root;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
