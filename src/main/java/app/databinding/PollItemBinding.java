/*
 * Holds the views of one option in the horizontal poll carousel. The root is a FrameLayout with
 * the option's card inside it, so getRoot() returns the frame, not the card; every view comes in
 * through the constructor, as nothing here inflates or finds them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * The views of bridge_poll_fragment_horizontal_poll_item (one option in the poll carousel).
 */
public final class PollItemBinding implements ViewBinding {
    public final FrameLayout rootView;
    /**
     * The card nested inside the root frame; here it is a separate view from rootView, unlike the
     * vertical row, where the card is the root.
     */
    public final MaterialCardView pollFragmentHorizontalItemCard;
    public final ImageView pollFragmentHorizontalItemIcon;
    public final View pollFragmentHorizontalItemIconBackground;
    public final ShapeableImageView pollFragmentHorizontalItemImage;
    public final TextView pollFragmentHorizontalItemLabel;
    public final ProgressBar pollFragmentHorizontalItemProgress;
    public final TextView pollFragmentHorizontalVoteCount;

    /**
     * Parameters have short names and are stored in order under the longer field names, so callers
     * must pass the card, icon, icon background, image, label, progress and vote count in that
     * order.
     */
    public PollItemBinding(FrameLayout rootView, MaterialCardView card, ImageView icon, View iconBackground, ShapeableImageView image, TextView label, ProgressBar progress, TextView voteCount) {
        this.rootView = rootView;
        this.pollFragmentHorizontalItemCard = card;
        this.pollFragmentHorizontalItemIcon = icon;
        this.pollFragmentHorizontalItemIconBackground = iconBackground;
        this.pollFragmentHorizontalItemImage = image;
        this.pollFragmentHorizontalItemLabel = label;
        this.pollFragmentHorizontalItemProgress = progress;
        this.pollFragmentHorizontalVoteCount = voteCount;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
