/*
 * Builds a fresh image-block view tree on each createView call. It inflates bridge_image_block,
 * looks up its children by id and wraps them in one OverlayBinding, which both load callbacks
 * share. It then fills title and caption, adds the link icon and click handling only when a link
 * exists, starts the image load and binds the sponsor if there is one. The returned root is not
 * yet attached to the parent.
 */
package app.bridge.block;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.cysanix.bridge.core.domain.models.ContentBlock;

import java.util.Collections;

import app.core.CommonUtils2;
import app.databinding.GroupPairBinding;
import app.databinding.OverlayBinding;
import app.ui.listeners.MixedClickListener;

import dotlayout.ViewUtils;

import perf.logging.SponsorBinder;

import uk.co.tallevel.fli.birmingham.R;

/**
 * Renders an image block: optional title and caption, the image growing to its bitmap's aspect
 * ratio once loaded, and a tap that follows the block's link when it has one.
 */
public final class LinkBlockBinder implements BlockViewFactory<ContentBlock.ImageBlock> {
    public final ContentBlock.ImageBlock block;

    public LinkBlockBinder(ContentBlock.ImageBlock block) {
        this.block = block;
    }

    @Override
    public View createView(ViewGroup parent) {
        // attachToParent is false: the parent only supplies layout parameters, and the caller adds
        // the returned root itself.
        ConstraintLayout root = (ConstraintLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.bridge_image_block, parent, false);
        TextView title = root.findViewById(R.id.imageBlockTitle);
        ImageView image = root.findViewById(R.id.imageBlockImage);
        ProgressBar progress = root.findViewById(R.id.imageBlockProgress);
        ImageView linkIcon = root.findViewById(R.id.imageBlockLinkIcon);
        TextView caption = root.findViewById(R.id.imageBlockCaption);
        FlexboxLayout sponsorContainer = root.findViewById(R.id.imageBlockSponsorContainer);
        // The one sponsor container serves as both views of the pair.
        GroupPairBinding sponsors = new GroupPairBinding(sponsorContainer, sponsorContainer);
        OverlayBinding binding = new OverlayBinding(root, title, image, linkIcon, progress, sponsors, caption);

        title.setText(block.getTitle());
        // setText runs first even for a null title, so a null or empty title leaves the view empty
        // as well as hidden.
        ViewUtils.setVisible(title, block.getTitle() != null && block.getTitle().length() > 0, false);
        caption.setText(block.getCaption());
        ViewUtils.setVisible(caption, block.getCaption() != null && block.getCaption().length() > 0, false);

        // Either a web link or a deep link is enough. With both null or empty, the icon is hidden
        // and no click listener is set on the root.
        boolean hasLink = (block.getLink() != null && block.getLink().length() > 0)
                || (block.getDeepLink() != null && block.getDeepLink().length() > 0);
        ViewUtils.setVisible(linkIcon, hasLink, false);
        if (hasLink) {
            root.setOnClickListener(new MixedClickListener(this, 1));
        }

        // The image keeps its placeholder height until the bitmap arrives, then grows to the
        // bitmap's aspect ratio; a failed load puts the height back to wrap content.
        String imageUrl = block.getImageUrl();
        // A null URL is passed as "", so loadImage never receives null. The start time is taken
        // here, when the load is requested, and handed to the reveal animator.
        CommonUtils2.loadImage(imageUrl == null ? "" : imageUrl, image, progress,
                new BitmapRevealAnimator(binding, System.currentTimeMillis()),
                new ResetImageHeightAction(binding), true);

        // A block without a sponsor leaves the sponsor container untouched. One sponsor is bound
        // as a single-element list.
        if (block.getSponsor() != null) {
            SponsorBinder.bindSponsors(sponsors, Collections.singletonList(block.getSponsor()));
        }
        return root;
    }
}
