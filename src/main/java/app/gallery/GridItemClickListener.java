/*
 * Opens the gallery preview activity when a grid cell is tapped, passing the whole image list, the
 * tapped index and the title. GalleryAdapter attaches one per bound grid cell, so the position
 * reflects the list at bind time, not at click time.
 */
package app.gallery;

import android.content.Context;
import android.view.View;

import com.cysanix.bridge.core.domain.models.ContentBlock;
import com.cysanix.bridge.ui.renderers.gallery.BridgeGalleryPreviewActivity;

import app.databinding.ProgressBinding;

import ads.bridge.TransportHelper;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GridItemClickListener implements View.OnClickListener {
    public final ProgressBinding $this_with;
    public final List<ContentBlock.ImageBlock> $images;
    public final int $position;
    public final String $title;

    public GridItemClickListener(ProgressBinding progressBinding, List<ContentBlock.ImageBlock> list, int i, String str) {
        this.$this_with = progressBinding;
        this.$images = list;
        this.$position = i;
        this.$title = str;
    }

    public final void onClick(View view) {
        ProgressBinding progressBinding = this.$this_with;
        List $images = this.$images;
        int $position = this.$position;
        String $title = this.$title;
        Intrinsics.checkNotNullParameter(progressBinding, "$this_with");
        // The title is not checked and may be null; the images are converted with
        // TransportHelper.toGalleryImages before they go into the intent.
        Intrinsics.checkNotNullParameter($images, "$images");
        Context context = progressBinding.root.getContext();
        BridgeGalleryPreviewActivity.Launcher launcher = BridgeGalleryPreviewActivity.launcher;
        Context rootContext = progressBinding.root.getContext();
        Intrinsics.checkNotNullExpressionValue(rootContext, "root.context");
        // The captured position is passed unchanged as the starting image index.
        context.startActivity(launcher.createIntent(rootContext, TransportHelper.toGalleryImages($images), $position, $title));
    }
}
