/*
 * Holds the views of one full-screen gallery page. Its root is typed as a plain View, so getRoot()
 * promises no layout class, and the caller supplies every view through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of bridge_gallery_preview_item (one page of the full-screen gallery).
 */
public final class PreviewItemBinding implements ViewBinding {
    public final View root;
    public final TextView caption;
    public final ImageView image;
    public final ImageView imageLink;
    public final ProgressBar progress;
    public final TextView title;

    /**
     * Each argument is stored as given with no null check, so a missing view only shows up when a
     * caller uses that field.
     */
    public PreviewItemBinding(View root, TextView caption, ImageView image, ImageView imageLink, ProgressBar progress, TextView title) {
        this.root = root;
        this.caption = caption;
        this.image = image;
        this.imageLink = imageLink;
        this.progress = progress;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
