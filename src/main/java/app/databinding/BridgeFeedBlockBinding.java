/*
 * Holds the views of one bridge_feed_block. inflate() inflates the layout and passes it to bind(),
 * which looks up each required child by id and throws if any is missing, then builds the binding.
 * The sponsor container is kept only wrapped in a GroupPairBinding, not as the raw FlexboxLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.flexbox.FlexboxLayout;

import uk.co.tallevel.fli.birmingham.R;

/**
 * The views of bridge_feed_block.
 */
public final class BridgeFeedBlockBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView feedTitle;
    public final RecyclerView feedRecycler;
    public final GroupPairBinding feedBlockSponsorContainer;

    public BridgeFeedBlockBinding(ConstraintLayout root, TextView feedTitle, RecyclerView feedRecycler, FlexboxLayout feedBlockSponsorContainer) {
        this.root = root;
        this.feedTitle = feedTitle;
        this.feedRecycler = feedRecycler;
        // The one FlexboxLayout is used as both views of the pair.
        this.feedBlockSponsorContainer = new GroupPairBinding(feedBlockSponsorContainer, feedBlockSponsorContainer);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static BridgeFeedBlockBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, the inflated layout itself is returned and then bound.
        View view = inflater.inflate(R.layout.bridge_feed_block, parent, attachToParent);
        return bind(view);
    }

    public static BridgeFeedBlockBinding bind(View view) {
        // The view is cast to ConstraintLayout; any other root type throws ClassCastException
        // before any lookup.
        ConstraintLayout root = (ConstraintLayout) view;
        TextView feedTitle = root.findViewById(R.id.feedTitle);
        if (feedTitle == null) {
            // The message names the missing id by its resource name, in the form
            // package:id/feedTitle. The lookups run in order, so only the first missing view is
            // reported.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.feedTitle));
        }
        RecyclerView feedRecycler = root.findViewById(R.id.feedRecycler);
        if (feedRecycler == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.feedRecycler));
        }
        FlexboxLayout feedBlockSponsorContainer = root.findViewById(R.id.feedBlockSponsorContainer);
        if (feedBlockSponsorContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.feedBlockSponsorContainer));
        }
        // All three children exist at this point, so the binding's fields are never null.
        return new BridgeFeedBlockBinding(root, feedTitle, feedRecycler, feedBlockSponsorContainer);
    }
}
