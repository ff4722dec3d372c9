/*
 * Builds the title row for a collection header block, styled as a title or a subtitle and indented
 * by nesting level. The start padding is 16dp plus 16dp per level, and the end padding is a fixed
 * 16dp.
 */
package app.bridge.block;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cysanix.bridge.core.domain.models.ContentBlock;

import kotlin.jvm.internal.Intrinsics;

import dotlayout.ViewUtils;

import uk.co.tallevel.fli.birmingham.R;

public final class CollectionHeaderBlockFactory implements BlockViewFactory<ContentBlock.CollectionHeaderBlock> {

    public final ContentBlock.CollectionHeaderBlock block;

    public CollectionHeaderBlockFactory(ContentBlock.CollectionHeaderBlock collectionHeaderBlock) {
        this.block = collectionHeaderBlock;
    }

    @Override
    public View createView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bridge_collection_header_block, parent, false);

        TextView collectionTitleText = (TextView) view.findViewById(R.id.bridgeCollectionTitleText);
        // Throws with the missing view's resource name rather than failing later on a null
        // TextView.
        if (collectionTitleText == null) {
            String resourceName = view.getResources().getResourceName(R.id.bridgeCollectionTitleText);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        Integer level = this.block.getLevel();

        // Each nesting level indents the title by a further 16dp
        Integer num = level == null ? null : level.intValue() * 16;

        int padding = ViewUtils.dpToPx(16);
        // Level 2 gives num 32 and a start padding of dpToPx(48); a null level gives dpToPx(16),
        // the same as level 0.
        int currentPadding = ViewUtils.dpToPx((num == null ? 0 : num.intValue()) + 16);
        // areEqual against true treats a null or false flag alike, so only an explicit true gets
        // the title style.
        collectionTitleText.setTextAppearance(
            Intrinsics.areEqual(this.block.isTopCollectionHeader(), true)
                ? R.style.Bridge_Collection_Title
                : R.style.Bridge_Collection_SubTitle
        );
        collectionTitleText.setPadding(currentPadding, 0, padding, 0);
        collectionTitleText.setText(block.getTitle());

        ConstraintLayout root = (ConstraintLayout) view;
        Intrinsics.checkNotNullExpressionValue(root, "inflate(LayoutInflater.f\u2026         }\n        }.root");
        return root;
    }
}
