/*
 * Shows a swipeable preview of the images passed in the fragment arguments, with a page indicator
 * and previous and next arrows. onCreateView binds the required child views and fails at once if
 * any is missing. onViewCreated picks the start page from saved state or the arguments, turns each
 * image into an image block for the adapter, and registers a page listener. showPage runs at start
 * and on every page selection, rebuilding the indicator text and arrow handlers for that index,
 * and onSaveInstanceState writes the current page back under "index".
 */
package app.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.cysanix.bridge.core.domain.models.ContentBlock;

import dotlayout.ViewUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;

import uk.co.tallevel.fli.birmingham.R;

/**
 * Fragment that displays a gallery preview the user can swipe through.
 */

public final class GalleryPreviewFragment
        extends Fragment
{
    /**
     * Assigned only once onCreateView has found every required view; it stays null before that,
     * which onSaveInstanceState checks for.
     */
    public GalleryPreviewBinding binding;

    public final static Companion COMPANION = new Companion();

    public static final class Companion
    {
    }

    /**
     * Reads the "title" argument on the first getValue call and reuses the result after that.
     */
    public final Lazy title = LazyKt.lazy( new TitleArgument() );

    private final class TitleArgument
            extends Lambda<String>
            implements Function0<String>
    {
        TitleArgument()
        {
            super( 0 );
        }

        public final String invoke()
        {
            return GalleryPreviewFragment.this.requireArguments()
                                             .getString( "title" );
        }
    }

    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        View view = inflater.inflate( R.layout.bridge_gallery_preview_fragment, container, false );
        // Id of the child view being looked up; reported if it is missing
        int missingId = R.id.bridgeGalleryPreviewError;
        TextView error = (TextView) view.findViewById(R.id.bridgeGalleryPreviewError);
        // Each nesting level updates missingId before its own lookup, so a failure reports the
        // first view not found; if the indicator is absent, the message names
        // bridgeGalleryPreviewIndicator.
        if ( error != null ) {
            missingId = R.id.bridgeGalleryPreviewIndicator;
            TextView indicator = (TextView) view.findViewById(R.id.bridgeGalleryPreviewIndicator);
            if ( indicator != null ) {
                missingId = R.id.bridgeGalleryPreviewNext;
                ImageView next = (ImageView) view.findViewById(R.id.bridgeGalleryPreviewNext);
                if ( next != null ) {
                    missingId = R.id.bridgeGalleryPreviewPrev;
                    ImageView previous = (ImageView) view.findViewById(R.id.bridgeGalleryPreviewPrev);
                    if ( previous != null ) {
                        missingId = R.id.bridgeGalleryPreviewViewPager;
                        ViewPager2 viewPager = (ViewPager2) view.findViewById(R.id.bridgeGalleryPreviewViewPager);
                        if ( viewPager != null ) {
                            // The inflated layout's root must be a ConstraintLayout, or this cast
                            // throws.
                            ConstraintLayout root = (ConstraintLayout) view;
                            this.binding = new GalleryPreviewBinding( root, error, indicator, next, previous, viewPager );
                            return root;
                        }
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName( missingId );
        throw new NullPointerException( "Missing required view with ID: ".concat( resourceName ) );
    }

    public void onViewCreated( View view, Bundle savedInstanceState )
    {
        super.onViewCreated( view, savedInstanceState );
        // The value -1 means no saved page; both a null bundle and a missing saved key lead to the
        // argument lookup below.
        byte unset = -1;
        int index;
        if ( savedInstanceState == null ) {
            index = unset;
        } else {
            index = savedInstanceState.getInt( "index", unset );
        }

        // On a fresh start with an "index" argument of 2, the pager opens on the third image;
        // without that argument it opens on the first.
        if ( index == -1 ) {
            index = this.requireArguments()
                        .getInt( "index", 0 );
        }

        String galleryTitle;
        // With no images, only the error text is shown: no adapter or listener is set, and the
        // start index goes unused.
        if ( this.getImages().isEmpty() ) {
            TextView errorView = this.binding.error;
            ViewUtils.setVisible( errorView, true, false );
        } else {
            final ViewPager2 vp = binding.viewPager;
            galleryTitle = (String) this.title.getValue();
            final GalleryAdapter adapter = new GalleryAdapter( ContentBlock.GalleryType.PREVIEW, galleryTitle );
            Iterable images = this.getImages();
            // The capacity comes from the source size, or 10 if the source is not a Collection.
            List list = new ArrayList( CollectionsKt.collectionSizeOrDefault( images, 10 ) );
            Iterator iterator = images.iterator();

            while ( iterator.hasNext() ) {
                BridgeGalleryImage image = (BridgeGalleryImage) iterator.next();
                String id = image.id;
                String imageUrl = image.imageUrl;
                String title = image.title;
                String caption = image.caption;
                String link = image.link;
                String deepLink = image.deepLink;
                // Only the image's id, title, caption, URL, link and deep link are carried over;
                // the remaining block arguments are null or false.
                ContentBlock.ImageBlock block = new ContentBlock.ImageBlock(
                        id, title, caption, imageUrl
                        , null, link, deepLink, false, null );
                list.add( block );
            }

            adapter.submitList( list );
            vp.setAdapter( adapter );
            // The pager jumps straight to the page without animating, and the listener is not
            // registered yet, so showPage is called directly to draw the first state.
            vp.setCurrentItem( index, false );
            this.showPage( index );

            GalleryPageListener pageListener = new GalleryPageListener(this);
            vp.registerOnPageChangeCallback(pageListener);
        }
    }

    public final void showPage( final int index )
    {
        GalleryPreviewBinding views = this.binding;
        TextView indicator = views.indicator;
        // The indicator is 1-based: index 0 of 5 images fills the string resource with "1" and
        // "5".
        indicator.setText( indicator.getContext()
                                    .getString( R.string.bridge_gallery_preview_indicator, new Object[]{ String.valueOf( index + 1 ), String.valueOf( this.getImages()
                                                                                                                                                          .size() ) } ) );

        View nextView = views.next;
        // The next arrow is hidden on the last page and the previous arrow on the first; with a
        // single image, both are hidden at index 0.
        ViewUtils.setVisible( nextView, index != this.getImages().size() - 1, false );
        // Each handler captures the current index, so both are replaced on every call to stay in
        // step with the page.
        nextView.setOnClickListener( new NextPageClickListener( views, index, this ) );
        View previousView = views.previous;
        ViewUtils.setVisible( previousView, index != 0, false );
        previousView.setOnClickListener( new PreviousPageClickListener( views, index, this ) );
    }

    /**
     * Reads the images argument on each call; when it is absent the empty list is returned
     * instead.
     */
    public final List<BridgeGalleryImage> getImages()
    {
        List images = this.requireArguments()
                          .getParcelableArrayList( "images" );
        if ( images != null ) {
            // The list is copied, so callers never hold the argument's own list.
            List list = CollectionsKt.toList( images );
            if ( list != null ) {
                return list;
            }
        }

        return CollectionsKt.emptyList();
    }

    public void onSaveInstanceState( Bundle outState )
    {
        GalleryPreviewBinding views = this.binding;
        // If the view was never bound, no index is saved and a restored fragment falls back to the
        // argument index.
        if ( views != null ) {
            outState.putInt( "index", views.viewPager.getCurrentItem() );
        }
        super.onSaveInstanceState( outState );
    }

}
