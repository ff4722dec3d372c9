/*
 * Renders article lists as horizontal, page-snapping carousels, with one sealed subclass per block
 * type. Each subclass inflates its own binding and hides the root when its article list is null or
 * empty. Otherwise it sets the title, installs the padding decoration, adapter, layout manager and
 * snap helper, and submits the articles. It then binds any sponsor logo and makes the root
 * visible. Both subclasses return the root on either path, so callers get a view, not null.
 */
package app.bridge.block

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.BridgeFeedBlockBinding
import app.databinding.BridgeRelatedContentBlockBinding
import app.feed.ArticleAdapter
import app.ui.related.RelatedContentAdapter
import com.cysanix.bridge.core.domain.models.ContentBlock
import dotlayout.ViewUtils
import perf.logging.bindAsLogo
import ui.paging.PageSnapHelper
import ui.paging.RecyclerConfig
import ui.paging.RectInsets

sealed class ListBlockRenderer : BlockViewFactory<ContentBlock> {
    class FeedBlockRenderer(private val block: ContentBlock.FeedBlock) : ListBlockRenderer() {
        override fun createView(parent: ViewGroup): View {
            val binding = BridgeFeedBlockBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val articles = block.feedArticles
            // Null and empty lists are handled the same way: the view is still returned, but
            // hidden.
            if (articles == null || articles.isEmpty()) {
                ViewUtils.setVisible(binding.root, false, false)
            } else {
                // The feed title is set as given, with no empty check, unlike the related-content
                // title.
                binding.feedTitle.text = block.title
                binding.feedRecycler.apply {
                    val count = itemDecorationCount
                    for (i in 0 until count) {
                        removeItemDecorationAt(i)
                    }
                    addItemDecoration(
                        RecyclerConfig(
                            padding = RectInsets(
                                ViewUtils.dpToPx(8), 0, 2
                            ),
                            marginStart = ViewUtils.dpToPx(16),
                            marginEnd = ViewUtils.dpToPx(16),
                        )
                    )
                    adapter = ArticleAdapter()
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    PageSnapHelper().attachToRecyclerView(this)
                    (adapter as ArticleAdapter).submitList(block.feedArticles)
                }
                // bindAsLogo takes a list, so the sponsor is wrapped in a one-element list;
                // without a sponsor, the container is left unbound.
                block.sponsor?.let {
                    val bogsider = listOf(it)
                    binding.feedBlockSponsorContainer.bindAsLogo(bogsider)
                }
                // Visibility is set explicitly on this path too, so the root shows whatever state
                // the layout was inflated with.
                ViewUtils.setVisible(binding.root, true, false)
            }
            return binding.root
        }
    }

    /**
     * Follows the same steps as the feed renderer, but uses related articles and a
     * RelatedContentAdapter, and hides the title when it is null or empty.
     */
    class RelatedContentBlockRenderer(private val block: ContentBlock.RelatedContentBlock) :
        ListBlockRenderer() {

        override fun createView(parent: ViewGroup): View {
            val binding = BridgeRelatedContentBlockBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val articles = block.relatedArticles
            if (articles == null || articles.isEmpty()) {
                ViewUtils.setVisible(binding.root, false, false)
            } else {
                binding.relatedContentTitle.apply {
                    text = block.title
                    val hasTitle = !block.title.isNullOrEmpty()
                    ViewUtils.setVisible(this, hasTitle, false)
                }
                binding.relatedContentRecycler.apply {
                    val count = itemDecorationCount
                    for (i in 0 until count) {
                        removeItemDecorationAt(i)
                    }
                    addItemDecoration(
                        RecyclerConfig(
                            padding = RectInsets(
                                ViewUtils.dpToPx(8), 0, 2
                            ),
                            marginStart = ViewUtils.dpToPx(16),
                            marginEnd = ViewUtils.dpToPx(16),
                        )
                    )
                    adapter = RelatedContentAdapter()
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    PageSnapHelper().attachToRecyclerView(this)
                    (adapter as RelatedContentAdapter).submitList(block.relatedArticles)
                }
                block.sponsor?.let {
                    val bogsider = listOf(it)
                    binding.relatedContentSponsorContainer.bindAsLogo(bogsider)
                }
                // Shows the root after the recycler and sponsor are bound, whatever visibility the
                // layout declared.
                ViewUtils.setVisible(binding.root, true, false)
            }
            return binding.root
        }
    }
}
