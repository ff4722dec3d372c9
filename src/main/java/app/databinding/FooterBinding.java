/*
 * Groups the views of the poll's post-vote footer. Nothing here inflates or looks views up, so
 * whoever builds it finds each view and passes it in, and getRoot() serves the ViewBinding
 * contract.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of bridge_poll_fragment_success_item (the poll's post-vote footer).
 */
public final class FooterBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * Set from the same constructor argument as root, so either name reaches the footer's root
     * layout.
     */
    public final ConstraintLayout rootView;
    public final FrameLayout contentBlock;
    public final TextView link;
    public final TextView message;
    public final ImageView sponsor;

    public FooterBinding(ConstraintLayout root, FrameLayout contentBlock, TextView link, TextView message, ImageView sponsor) {
        this.root = root;
        this.rootView = root;
        this.contentBlock = contentBlock;
        this.link = link;
        this.message = message;
        this.sponsor = sponsor;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
