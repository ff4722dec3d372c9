/*
 * Holds the views of one related-content item under a ConstraintLayout root: its text views sit
 * alongside an image with a gradient overlay, a progress bar and a video play icon. Nothing here
 * inflates or searches for views; the caller passes each one to the constructor, and getRoot()
 * returns the ConstraintLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of bridge_related_content_item.
 */
public final class RelatedContentItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View relatedContentImageGradient;
    public final TextView relatedContentItemCategory;
    public final TextView relatedContentItemDate;
    public final ImageView relatedContentItemImage;
    public final ProgressBar relatedContentItemProgress;
    public final TextView relatedContentItemTitle;
    public final ImageView relatedContentVideoPlayIcon;

    /**
     * Eight views in a fixed order; the ImageViews and the TextViews share types, so swapping two
     * arguments of the same type still compiles but binds the wrong view.
     */
    public RelatedContentItemBinding(ConstraintLayout root, View relatedContentImageGradient, TextView relatedContentItemCategory, TextView relatedContentItemDate, ImageView relatedContentItemImage, ProgressBar relatedContentItemProgress, TextView relatedContentItemTitle, ImageView relatedContentVideoPlayIcon) {
        this.root = root;
        this.relatedContentImageGradient = relatedContentImageGradient;
        this.relatedContentItemCategory = relatedContentItemCategory;
        this.relatedContentItemDate = relatedContentItemDate;
        this.relatedContentItemImage = relatedContentItemImage;
        this.relatedContentItemProgress = relatedContentItemProgress;
        this.relatedContentItemTitle = relatedContentItemTitle;
        this.relatedContentVideoPlayIcon = relatedContentVideoPlayIcon;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
