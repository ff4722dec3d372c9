/*
 * Moves a gallery preview back one page: a tap smooth-scrolls the view pager to the page before
 * the captured position, then tells the fragment to show that page.
 */
package app.gallery;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PreviousPageClickListener implements View.OnClickListener {
    public final GalleryPreviewBinding $this_with;
    public final int $position;
    public final GalleryPreviewFragment this$0;

    public PreviousPageClickListener(GalleryPreviewBinding galleryPreviewBinding, int i, GalleryPreviewFragment galleryPreviewFragment) {
        this.$this_with = galleryPreviewBinding;
        this.$position = i;
        this.this$0 = galleryPreviewFragment;
    }

    public final void onClick(View view) {
        GalleryPreviewBinding galleryPreviewBinding = this.$this_with;
        int $position = this.$position;
        GalleryPreviewFragment galleryPreviewFragment = this.this$0;
        GalleryPreviewFragment.Companion companion = GalleryPreviewFragment.COMPANION;
        Intrinsics.checkNotNullParameter(galleryPreviewBinding, "$this_with");
        Intrinsics.checkNotNullParameter(galleryPreviewFragment, "this$0");
        // The position is fixed at construction, so a listener built for page 3 always goes to
        // page 2; pager and fragment receive the same index and stay in step.
        galleryPreviewBinding.viewPager.setCurrentItem($position - 1, true);
        galleryPreviewFragment.showPage($position - 1);
    }
}
