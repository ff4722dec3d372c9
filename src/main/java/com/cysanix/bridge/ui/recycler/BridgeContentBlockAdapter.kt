/*
 * Shows a list of content blocks, each bound into a plain frame whose child view comes from the
 * renderer that HeroBlockMapper picks for that block. DiffUtil matches rows by block id and
 * compares contents by equality to decide what to rebind.
 */
package com.cysanix.bridge.ui.recycler

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.HeroBlockMapper
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cysanix.bridge.core.domain.models.ContentBlock

/**
 * The article's content blocks, each drawn by its block renderer into a frame of its own.
 */
class BridgeContentBlockAdapter : ListAdapter<ContentBlock, BridgeContentBlockAdapter.BlockViewHolder>(DIFF) {

    class BlockViewHolder(val frame: FrameLayout) : RecyclerView.ViewHolder(frame)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlockViewHolder =
        BlockViewHolder(FrameLayout(parent.context).apply {
            /**
             * WRAP_CONTENT height lets each frame take the height of whatever view its renderer
             * creates.
             */
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        })

    override fun onBindViewHolder(holder: BlockViewHolder, position: Int) {
        // A recycled frame still holds the previous block's view, so it is emptied before the new
        // view is added; otherwise views would stack up.
        holder.frame.removeAllViews()
        holder.frame.addView(HeroBlockMapper.rendererFor(getItem(position)).createView(holder.frame))
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<ContentBlock>() {
            override fun areItemsTheSame(oldItem: ContentBlock, newItem: ContentBlock) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: ContentBlock, newItem: ContentBlock) = oldItem == newItem
        }
    }
}
