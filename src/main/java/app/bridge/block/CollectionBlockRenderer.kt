/*
 * Wraps a collection block's nested content in a container and indents it by nesting level.
 * CollectionBlockRenderer asks HeroBlockMapper for a renderer of the block's content and lets that
 * renderer build its view inside the container. It then pads the view and returns the container.
 * EmptyBlockRenderer returns null instead of a view.
 */
package app.bridge.block

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.HeroBlockMapper
import androidx.core.view.updateLayoutParams
import com.cysanix.bridge.core.domain.models.ContentBlock
import dotlayout.ViewUtils
import app.databinding.BridgeContentBinding

class CollectionBlockRenderer(private val block: ContentBlock.CollectionContentBlock) :
    BlockViewFactory<ContentBlock.CollectionContentBlock> {

    override fun createView(parent: ViewGroup): View {
        val binding = BridgeContentBinding.inflate(LayoutInflater.from(parent.context), parent)
        // If the content is null or HeroBlockMapper yields no renderer, the container is returned
        // without any child.
        val childBlock = block.content?.let { HeroBlockMapper.rendererFor(it) }

        childBlock?.let {
            val view = it.createView(binding.rootView)
            if (view != null) {
                // The container is cleared first, so the child view ends up as its only content.
                binding.rootView.removeAllViews()
                val level = block.level
                val collectionOffset = level?.let { 16 * level } // 16 dp for each level
                binding.rootView.addView(view)
                // Start padding is 32 dp plus 16 dp per level, so level 2 gives 32 + 32 = 64 dp
                // and a null level gives 32 dp. End padding stays at 16 dp.
                view.setPadding(ViewUtils.dpToPx(32 + (collectionOffset ?: 0)), 0, ViewUtils.dpToPx(16), 0)
                view.updateLayoutParams {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        }
        return binding.rootView
    }

}

// Produces no view for the block
class EmptyBlockRenderer(private val block: ContentBlock) : BlockViewFactory<ContentBlock> {

    override fun createView(parent: ViewGroup): View? = null

}
