package app.bridge.block

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.HeroBlockMapper
import androidx.core.view.updateLayoutParams
import com.cysanix.bridge.core.domain.models.ContentBlock
import dotlayout.dpToPx
import app.databinding.BridgeContentBinding

/**
 * Renders the collection's inner block, indented by its nesting level.
 */
class CollectionBlockRenderer(private val block: ContentBlock.CollectionContentBlock) :
    BlockViewFactory<ContentBlock.CollectionContentBlock> {

    override fun createView(parent: ViewGroup): View {
        val binding = BridgeContentBinding.inflate(LayoutInflater.from(parent.context), parent)
        // When content is null or m_2.t gives null, the inflated layout is returned unchanged.
        val childBlock = block.content?.let { HeroBlockMapper.rendererFor(it) }

        childBlock?.let {
            val view = it.createView(binding.root)
            if (view != null) {
                // Only the child view is kept in the root.
                binding.root.removeAllViews()
                val level = block.level
                // Start padding is 32 dp plus 16 dp per level: level 2 gives 64 dp, and no level
                // gives 32 dp.
                val collectionOffset = level?.let { 16 * level } // 16 dp for each level
                binding.root.addView(view)
                view.setPadding((32 + (collectionOffset ?: 0)).dpToPx, 0, 16.dpToPx, 0)
                view.updateLayoutParams {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        }
        return binding.root
    }

}

// Produces no view for the block
class EmptyBlockRenderer(private val block: ContentBlock) : BlockViewFactory<ContentBlock> {

    override fun createView(parent: ViewGroup): View? = null

}
