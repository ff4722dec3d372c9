/*
 * Binds one of three card layouts, chosen by the constructor overload, and records which one in
 * variant. Variant 2 has a CardView root. Variants 1 and 0 have ConstraintLayout roots and differ
 * in whether the footer is an ImageView or a TextView. header and footer are typed as View so all
 * three shapes fit.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class CardProgressBinding implements ViewBinding {
    /**
     * Holds 0, 1 or 2 depending on the constructor used. Check it before casting header or footer
     * to a concrete view type, since for example header is a CardView in variant 2 but a
     * ProgressBar otherwise.
     */
    public final int variant;

    public final ViewGroup root;

    public final View header;

    public final ImageView image;

    public final View footer;

    public CardProgressBinding(
            CardView root,
            CardView header,
            TextView footer,
            ImageView image) {
        this.variant = 2;
        this.root = root;
        this.header = header;
        this.footer = footer;
        this.image = image;
    }

    public CardProgressBinding(
            ConstraintLayout root,
            ImageView image,
            ProgressBar header,
            ImageView footer) {
        this.variant = 1;
        this.root = root;
        this.image = image;
        this.header = header;
        this.footer = footer;
    }

    /**
     * Valid only for variants 0 and 1. In variant 2 the root is a CardView, so this cast throws
     * ClassCastException.
     */
    public ConstraintLayout getLayout() {
        return (ConstraintLayout) this.root;
    }

    public CardProgressBinding(
            ConstraintLayout root,
            TextView footer,
            ImageView image,
            ProgressBar header) {
        this.variant = 0;
        this.root = root;
        this.footer = footer;
        this.image = image;
        this.header = header;
    }

    @Override
    public ViewGroup getRoot() {
        return root;
    }
}
