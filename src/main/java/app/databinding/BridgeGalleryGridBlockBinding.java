/*
 * Holds the views of one gallery grid block: inflate() builds the layout and hands the result to
 * bind(), which looks up the title, the recycler and the sponsor container by ID and throws if any
 * is absent. The constructor wraps the sponsor FlexboxLayout in a GroupPairBinding, passing that
 * same view as both of its arguments, so callers reach the sponsor area through the wrapper rather
 * than the raw layout.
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
 * The views of bridge_gallery_grid_block.
 */
public final class BridgeGalleryGridBlockBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView galleryBlockTitle;
    public final RecyclerView galleryBlockRecycler;
    public final GroupPairBinding galleryBlockSponsorContainer;

    public BridgeGalleryGridBlockBinding(ConstraintLayout root, TextView galleryBlockTitle, RecyclerView galleryBlockRecycler, FlexboxLayout galleryBlockSponsorContainer) {
        this.root = root;
        this.galleryBlockTitle = galleryBlockTitle;
        this.galleryBlockRecycler = galleryBlockRecycler;
        this.galleryBlockSponsorContainer = new GroupPairBinding(galleryBlockSponsorContainer, galleryBlockSponsorContainer);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Whatever view the inflater returns goes straight to bind(), so every lookup and missing-view
     * check runs on it.
     */
    public static BridgeGalleryGridBlockBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.bridge_gallery_grid_block, parent, attachToParent);
        return bind(view);
    }

    public static BridgeGalleryGridBlockBinding bind(View view) {
        // The root must be a ConstraintLayout; any other view type makes this cast throw
        // ClassCastException before any lookup.
        ConstraintLayout root = (ConstraintLayout) view;
        TextView galleryBlockTitle = root.findViewById(R.id.galleryBlockTitle);
        if (galleryBlockTitle == null) {
            // getResourceName turns the numeric ID into its resource name, so the message names
            // the missing view; the checks run in field order, so only the first absent view is
            // reported.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.galleryBlockTitle));
        }
        RecyclerView galleryBlockRecycler = root.findViewById(R.id.galleryBlockRecycler);
        if (galleryBlockRecycler == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.galleryBlockRecycler));
        }
        FlexboxLayout galleryBlockSponsorContainer = root.findViewById(R.id.galleryBlockSponsorContainer);
        if (galleryBlockSponsorContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.galleryBlockSponsorContainer));
        }
        return new BridgeGalleryGridBlockBinding(root, galleryBlockTitle, galleryBlockRecycler, galleryBlockSponsorContainer);
    }
}
