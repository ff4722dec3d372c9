/*
 * Holds a title and subtitle under a ConstraintLayout root; the single constructor always sets
 * variant to 1.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {
    public final int variant;

    public final ConstraintLayout root;

    public final TextView title;

    /**
     * Declared as View although a TextView is passed in, so text calls need a cast first.
     */
    public final View subtitle;

    public TextPairBinding(
            ConstraintLayout root,
            TextView title,
            TextView subtitle) {
        this.variant = 1;
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
