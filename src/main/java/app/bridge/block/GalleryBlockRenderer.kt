/*
 * Builds a gallery block's view in one of two layouts, chosen by the gallery type. CAROUSEL gets a
 * horizontal carousel with an image count, and every other type gets a grid. Both branches inflate
 * their binding without attaching it to the parent. Both show the title only when it is non-empty,
 * pass the images to a GalleryAdapter through submitList, and bind the sponsor, if any, as a
 * one-item logo list. The root of the chosen binding is returned.
 */
package app.bridge.block

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.BridgeGalleryCarouselBlockBinding
import app.databinding.BridgeGalleryGridBlockBinding
import app.gallery.GalleryAdapter
import com.cysanix.bridge.core.domain.models.ContentBlock
import dotlayout.ViewUtils
import perf.logging.bindAsLogo
import uk.co.tallevel.fli.birmingham.R
import ui.paging.GridSpacingDecoration
import ui.paging.PageSnapHelper
import ui.paging.RecyclerConfig
import ui.paging.RectInsets

class GalleryBlockRenderer(
    private val block: ContentBlock.GalleryBlock,
) :
    BlockViewFactory<ContentBlock.GalleryBlock> {
    override fun createView(parent: ViewGroup): View {
        // Only CAROUSEL takes the first branch; the grid branch covers every other value,
        // including ones added later.
        return when (block.galleryType) {
            ContentBlock.GalleryType.CAROUSEL -> {
                // Because attachToParent is false, the caller must add the returned root to the
                // hierarchy.
                val binding = BridgeGalleryCarouselBlockBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                binding.galleryBlockTitle.apply {
                    text = block.title
                    val hasTitle = !block.title.isNullOrEmpty()
                    // A null or empty title hides the title view instead of showing empty text.
                    ViewUtils.setVisible(this, hasTitle, false)
                }
                binding.galleryBlockNumberOfImages.apply {
                    val imageCount = block.images.size
                    // The count is followed by the plural form Android picks for that count, so 1
                    // image and 3 images use different quantity strings.
                    text = "$imageCount ${
                        context.resources.getQuantityText(R.plurals.bridge_gallery_image_count, imageCount)
                    }"
                }
                binding.galleryBlockRecycler.apply {
                    // Adds 8 dp item padding and 16 dp start and end margins around the carousel
                    // items.
                    addItemDecoration(
                        RecyclerConfig(
                            padding = RectInsets(
                                ViewUtils.dpToPx(8), 0, 2
                            ),
                            marginStart = ViewUtils.dpToPx(16),
                            marginEnd = ViewUtils.dpToPx(16),
                        )
                    )
                    PageSnapHelper().attachToRecyclerView(this)
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    // The adapter is always told CAROUSEL here, together with the block title,
                    // before the images are submitted to it.
                    adapter = GalleryAdapter(ContentBlock.GalleryType.CAROUSEL, block.title)
                    (adapter as GalleryAdapter).submitList(block.images)
                }
                // bindAsLogo takes a list, so the single sponsor is wrapped in a one-element list.
                // No sponsor leaves the container unbound.
                block.sponsor?.let {
                    val bogsider = listOf(it)
                    binding.galleryBlockSponsorContainer.bindAsLogo(bogsider)
                }
                binding.root
            }

            else -> {
                val binding = BridgeGalleryGridBlockBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                binding.galleryBlockTitle.apply {
                    text = block.title
                    val hasTitle = !block.title.isNullOrEmpty()
                    ViewUtils.setVisible(this, hasTitle, false)
                }
                // Grid spacing and the column count are read from resources, not fixed in code.
                binding.galleryBlockRecycler.apply {
                    addItemDecoration(
                        GridSpacingDecoration(
                            context.resources.getDimensionPixelSize(R.dimen.galleryBlockGridMargin)
                        )
                    )
                    // Unlike the carousel branch, this adapter gets the block's own gallery type.
                    adapter = GalleryAdapter(block.galleryType, block.title)
                    layoutManager = GridLayoutManager(
                        context,
                        context.resources.getInteger(R.integer.galleryBlockGridColumnCount)
                    )
                    (adapter as GalleryAdapter).submitList(block.images)
                }
                block.sponsor?.let {
                    val bogsider = listOf(it)
                    binding.galleryBlockSponsorContainer.bindAsLogo(bogsider)
                }
                binding.root
            }
        }
    }
}
