/*
 * Holds the views of one related-content block. inflate() inflates the layout and passes the view
 * to bind(), which finds the title, the recycler and the sponsor container by ID and throws as
 * soon as one is missing. The sponsor FlexboxLayout is stored inside a GroupPairBinding built with
 * that one view as both arguments, so code using this binding works with the wrapper, not the
 * layout itself.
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
 * The views of bridge_related_content_block.
 */
public final class BridgeRelatedContentBlockBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView relatedContentTitle;
    public final RecyclerView relatedContentRecycler;
    public final GroupPairBinding relatedContentSponsorContainer;

    public BridgeRelatedContentBlockBinding(ConstraintLayout root, TextView relatedContentTitle, RecyclerView relatedContentRecycler, FlexboxLayout relatedContentSponsorContainer) {
        this.root = root;
        this.relatedContentTitle = relatedContentTitle;
        this.relatedContentRecycler = relatedContentRecycler;
        this.relatedContentSponsorContainer = new GroupPairBinding(relatedContentSponsorContainer, relatedContentSponsorContainer);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The inflated view is bound at once, so a layout lacking any required ID fails here rather
     * than later on first use.
     */
    public static BridgeRelatedContentBlockBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.bridge_related_content_block, parent, attachToParent);
        return bind(view);
    }

    public static BridgeRelatedContentBlockBinding bind(View view) {
        // Casting assumes the layout's root is a ConstraintLayout; a different root type throws
        // ClassCastException before any view is looked up.
        ConstraintLayout root = (ConstraintLayout) view;
        TextView relatedContentTitle = root.findViewById(R.id.relatedContentTitle);
        if (relatedContentTitle == null) {
            // The ID is resolved to its resource name for the message; since the lookups run one
            // after another, only the first missing view is named.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.relatedContentTitle));
        }
        RecyclerView relatedContentRecycler = root.findViewById(R.id.relatedContentRecycler);
        if (relatedContentRecycler == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.relatedContentRecycler));
        }
        FlexboxLayout relatedContentSponsorContainer = root.findViewById(R.id.relatedContentSponsorContainer);
        if (relatedContentSponsorContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.relatedContentSponsorContainer));
        }
        return new BridgeRelatedContentBlockBinding(root, relatedContentTitle, relatedContentRecycler, relatedContentSponsorContainer);
    }
}
