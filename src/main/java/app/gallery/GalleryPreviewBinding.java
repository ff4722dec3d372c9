/*
 * Holds the views of the full-screen gallery screen: a ViewPager2 for the pages, previous and next
 * arrows, a page indicator and an error text. Unlike the other bindings it does not implement
 * ViewBinding and has no getRoot(), so callers read the root field directly.
 */
package app.gallery;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

/**
 * The views of bridge_gallery_preview_fragment.
 */
public final class GalleryPreviewBinding {
    public final ConstraintLayout root;
    public final TextView error;
    public final TextView indicator;
    public final ImageView next;
    public final ImageView previous;
    public final ViewPager2 viewPager;

    public GalleryPreviewBinding(ConstraintLayout root, TextView error, TextView indicator, ImageView next, ImageView previous, ViewPager2 viewPager) {
        this.root = root;
        this.error = error;
        this.indicator = indicator;
        this.next = next;
        this.previous = previous;
        this.viewPager = viewPager;
    }
}
