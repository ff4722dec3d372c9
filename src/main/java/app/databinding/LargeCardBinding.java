/*
 * Collects the views of a large card: a nested ConstraintContentBinding block, a GroupPairBinding
 * header, avatar and badge images, a spinner, a tag row, and the title, subtitle and footer. The
 * constructor copies arguments into the matching fields, and getRoot returns the ConstraintLayout
 * root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

public final class LargeCardBinding implements ViewBinding {
    /**
     * Typed as plain View, like footer, so any kind of view can fill it; casting is left to the
     * caller.
     */
    public final View divider;

    public final ConstraintLayout root;

    public final ConstraintContentBinding contentBlock;

    public final FlexboxLayout tags;

    public final ImageView avatar;

    public final ImageView badge;

    public final ProgressBar spinner;

    public final GroupPairBinding header;

    public final TextView title;

    public final View footer;

    public final TextView subtitle;

    /**
     * contentBlock and header are bindings rather than views, so their views are reached through
     * their own getRoot or fields. Arguments are stored with no null checks.
     */
    public LargeCardBinding(
            ConstraintLayout root,
            View divider,
            ConstraintContentBinding contentBlock,
            TextView caption,
            FlexboxLayout tags,
            ImageView avatar,
            ImageView badge,
            ProgressBar spinner,
            GroupPairBinding header,
            TextView title,
            View footer,
            TextView subtitle) {
        this.root = root;
        this.divider = divider;
        this.contentBlock = contentBlock;
        this.tags = tags;
        this.avatar = avatar;
        this.badge = badge;
        this.spinner = spinner;
        this.header = header;
        this.title = title;
        this.footer = footer;
        this.subtitle = subtitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
