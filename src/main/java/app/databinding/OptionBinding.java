/*
 * Holds the views of one vertical poll option row, rooted at a MaterialCardView. The caller
 * supplies every view through the constructor, since nothing here inflates or finds them, and
 * getRoot() returns the card for the ViewBinding contract.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * The views of bridge_poll_fragment_vertical_poll_item (one poll option row).
 */
public final class OptionBinding implements ViewBinding {
    public final MaterialCardView root;
    /**
     * Aliases root: both fields hold the one card passed to the constructor.
     */
    public final MaterialCardView rootView;
    public final ImageView icon;
    public final View iconBackground;
    public final ShapeableImageView image;
    public final TextView label;
    public final ProgressBar progress;
    public final TextView voteCount;

    public OptionBinding(MaterialCardView root, ImageView icon, View iconBackground, ShapeableImageView image, TextView label, ProgressBar progress, TextView voteCount) {
        this.root = root;
        this.rootView = root;
        this.icon = icon;
        this.iconBackground = iconBackground;
        this.image = image;
        this.label = label;
        this.progress = progress;
        this.voteCount = voteCount;
    }

    @Override
    public MaterialCardView getRoot() {
        return root;
    }
}
