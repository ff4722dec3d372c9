/*
 * Consumer for a built block list. For each ContentBlock it asks HeroBlockMapper for a
 * BlockViewFactory, creates a view against the binding's root, and appends that view to
 * bioContainer. Views go in list order, and nothing here removes views added earlier.
 */
package app.fragment;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import app.bridge.block.BlockViewFactory;

import com.cysanix.bridge.core.domain.models.ContentBlock;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class BlockInserter extends kotlin.jvm.internal.Lambda implements Function1 {
    public BlockInserter(PlayerProfileFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg) {
        List blockList = (List)arg;
        Intrinsics.checkNotNullExpressionValue(blockList, "blocks");
        Iterable blocks = blockList;
        PlayerProfileFragment fragment = this.fragment;

        for (ContentBlock block : (Iterable<ContentBlock>)blocks) {
            // A renderer is chosen per block, so each block type in a mixed list gets its own
            // factory.
            BlockViewFactory factory = androidx.activity.HeroBlockMapper.rendererFor(block);
            PlayerProfileFragment.Companion companion = PlayerProfileFragment.Companion;
            NestedScrollView root = fragment.getBinding().rootView;
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            // The NestedScrollView root is passed as the parent for view creation. A factory may
            // return null, and such a block adds no view.
            View view = factory.createView(root);
            if (view != null) {
                fragment.getBinding().bioContainer.addView(view);
            }
        }

        return Unit.INSTANCE;
    }

    public final PlayerProfileFragment fragment;
}
