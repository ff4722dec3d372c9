/*
 * Forwards each page selection from a ViewPager2 to the gallery preview fragment, which redraws
 * its indicator and arrows for that position.
 */
package app.gallery;

import androidx.viewpager2.widget.ViewPager2;

public final class GalleryPageListener
        extends ViewPager2.OnPageChangeCallback
{
    public final GalleryPreviewFragment fragment;

    public GalleryPageListener( GalleryPreviewFragment fragment )
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected( int position )
    {
        this.fragment.showPage( position );
    }
}
