/*
 * Opens the gallery preview activity when a carousel item is tapped, passing the images converted
 * by TransportHelper.toGalleryImages, the tapped index and the gallery title. GalleryAdapter
 * creates one per bound carousel item, capturing the list and position current at bind time.
 */
package app.gallery;

import android.content.Context;
import android.view.View;

import com.cysanix.bridge.core.domain.models.ContentBlock;
import com.cysanix.bridge.ui.renderers.gallery.BridgeGalleryPreviewActivity;

import app.databinding.CardProgressBinding;

import ads.bridge.TransportHelper;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CarouselClickListener implements View.OnClickListener {
    public final CardProgressBinding $this_with;
    public final List<ContentBlock.ImageBlock> $images;
    public final int $position;
    public final String $title;

    public CarouselClickListener(CardProgressBinding cardProgressBinding, List<ContentBlock.ImageBlock> list, int i, String str) {
        this.$this_with = cardProgressBinding;
        this.$images = list;
        this.$position = i;
        this.$title = str;
    }

    public final void onClick(View view) {
        CardProgressBinding cardProgressBinding = this.$this_with;
        List $images = this.$images;
        int $position = this.$position;
        String $title = this.$title;
        // Only the binding and the list are null-checked; the title may be null and is passed
        // through as is.
        Intrinsics.checkNotNullParameter(cardProgressBinding, "$this_with");
        Intrinsics.checkNotNullParameter($images, "$images");
        Context context = cardProgressBinding.getLayout().getContext();
        BridgeGalleryPreviewActivity.Launcher launcher = BridgeGalleryPreviewActivity.launcher;
        Context rootContext = cardProgressBinding.getLayout().getContext();
        Intrinsics.checkNotNullExpressionValue(rootContext, "root.context");
        // The intent is started from the item root's context, so the launch uses whatever context
        // inflated the item.
        context.startActivity(launcher.createIntent(rootContext, TransportHelper.toGalleryImages($images), $position, $title));
    }
}
