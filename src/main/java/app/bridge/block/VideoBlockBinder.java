/*
 * Builds a fresh video-block view tree on each createView call. It inflates bridge_video_block,
 * fills title and caption and shows each only when it has text, then loads the thumbnail. It
 * always shows the play icon and always sets the tap listener, and binds the sponsor when there is
 * one. Unlike the image block, it keeps no binding object and passes no load callbacks.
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
import app.ui.listeners.ItemActionClickListener;

import dotlayout.ViewUtils;

import perf.logging.SponsorBinder;

import uk.co.tallevel.fli.birmingham.R;

/**
 * Renders a video block as its thumbnail with a play icon; a tap plays the video (through
 * ItemActionClickListener kind 2, which sends the matching media event).
 */
public final class VideoBlockBinder implements BlockViewFactory<ContentBlock.VideoBlock> {
    public final ContentBlock.VideoBlock block;

    public VideoBlockBinder(ContentBlock.VideoBlock block) {
        this.block = block;
    }

    @Override
    public View createView(ViewGroup parent) {
        ConstraintLayout root = (ConstraintLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.bridge_video_block, parent, false);
        TextView title = root.findViewById(R.id.videoBlockTitle);
        ImageView image = root.findViewById(R.id.videoBlockImage);
        ProgressBar progress = root.findViewById(R.id.videoBlockProgress);
        ImageView playIcon = root.findViewById(R.id.videoBlockPlayIcon);
        TextView caption = root.findViewById(R.id.videoBlockCaption);
        FlexboxLayout sponsorContainer = root.findViewById(R.id.videoBlockSponsorContainer);

        title.setText(block.getTitle());
        // A null or empty title hides the view after setText has cleared it; the caption below
        // follows the same rule.
        ViewUtils.setVisible(title, block.getTitle() != null && block.getTitle().length() > 0, false);
        caption.setText(block.getCaption());
        ViewUtils.setVisible(caption, block.getCaption() != null && block.getCaption().length() > 0, false);

        String thumbnail = block.getVideoThumbnail();
        // A null thumbnail URL becomes "". Both callbacks are null, so nothing extra runs after
        // the load succeeds or fails.
        CommonUtils2.loadImage(thumbnail == null ? "" : thumbnail, image, progress, null, null, true);
        // The play icon is shown whatever the block holds.
        ViewUtils.setVisible(playIcon, true, false);
        // The listener is set unconditionally; the image block sets one only when it has a link.
        root.setOnClickListener(new ItemActionClickListener(this, 2));

        if (block.getSponsor() != null) {
            // The pair is built only when there is a sponsor, with the same container as both of
            // its views.
            GroupPairBinding sponsors = new GroupPairBinding(sponsorContainer, sponsorContainer);
            SponsorBinder.bindSponsors(sponsors, Collections.singletonList(block.getSponsor()));
        }
        return root;
    }
}
