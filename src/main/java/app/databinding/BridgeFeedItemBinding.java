/*
 * Holds the eight views of one bridge_feed_item, passed in ready-made. Unlike the block bindings,
 * it has no inflate() or bind(): no id lookup or null check happens here, so the caller supplies
 * every view. getRoot() returns the layout given first to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of bridge_feed_item.
 */
public final class BridgeFeedItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View feedImageGradient;
    public final TextView feedItemCategory;
    public final TextView feedItemDate;
    public final ImageView feedItemImage;
    public final ProgressBar feedItemProgress;
    public final TextView feedItemTitle;
    public final ImageView feedVideoPlayIcon;

    /**
     * Arguments are stored as given and in the same order as the fields; swapping two views of one
     * type, such as the category and date TextViews, is not caught.
     */
    public BridgeFeedItemBinding(ConstraintLayout root, View feedImageGradient, TextView feedItemCategory, TextView feedItemDate, ImageView feedItemImage, ProgressBar feedItemProgress, TextView feedItemTitle, ImageView feedVideoPlayIcon) {
        this.root = root;
        this.feedImageGradient = feedImageGradient;
        this.feedItemCategory = feedItemCategory;
        this.feedItemDate = feedItemDate;
        this.feedItemImage = feedItemImage;
        this.feedItemProgress = feedItemProgress;
        this.feedItemTitle = feedItemTitle;
        this.feedVideoPlayIcon = feedVideoPlayIcon;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
