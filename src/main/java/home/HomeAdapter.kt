/*
 * Drives the home screen's single vertical list. It is a ListAdapter whose rows are HomeItem
 * subclasses, and each item's view-type constant picks both its ViewHolder in onCreateViewHolder
 * and its branch in onBindViewHolder. New lists are diffed on a shared background executor, with
 * an item's id giving its identity and its hash code standing for its content. Match rows, headers
 * and campaign rows pass clicks back through lambdas stored on the items. The media row feeds a
 * nested horizontal MediaAdapter that its ViewHolder owns.
 */
package home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.HeroBlockMapper
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import campaign.CampaignViewHolder
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.opta.football.core.models.Match
import ui.paging.RectInsets
import ui.paging.RecyclerConfig
import app.media2.MediaAdapter
import uk.co.tallevel.fli.birmingham.R
import uk.co.tallevel.fli.birmingham.databinding.ItemCampaignBinding
import uk.co.tallevel.fli.birmingham.databinding.ItemHomeHeaderBinding
import uk.co.tallevel.fli.birmingham.databinding.ItemMatchBinding
import uk.co.tallevel.fli.birmingham.databinding.ItemNewsCarouselBinding
import uk.co.tallevel.fli.birmingham.databinding.ItemTableBinding
import utils.dp
import java.util.concurrent.Executors

/**
 * Passing a custom AsyncDifferConfig runs the diff for every submitList on diffExecutor rather
 * than the default background pool.
 */
class HomeAdapter : ListAdapter<HomeAdapter.HomeItem, RecyclerView.ViewHolder>(
        AsyncDifferConfig.Builder(diffCallback)
                .setBackgroundThreadExecutor(diffExecutor)
                .build()
) {

    /**
     * The type comes straight from the item, so it must be one of the constants handled in
     * onCreateViewHolder, or creation throws.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    /**
     * Each branch casts the holder to the class that onCreateViewHolder built for the same view
     * type, so the cast holds only while the two stay in step. A TableItem matches no branch, so
     * its row keeps its inflated state.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when {
            item is HomeItem.MatchItem -> {
                (holder as MatchViewHolder).run {
                    binding.currentMatch.run {
                        // The match is passed paired with true; the currentMatch view decides how
                        // that flag and the colour given to customise are used.
                        data = item.match to true
                        customise(ContextCompat.getColor(binding.root.context, R.color.white), null)
                    }
                    // The listener is replaced on every bind, so a recycled holder reports the id
                    // of the match it currently shows.
                    binding.garreMexBtn.setOnClickListener {
                        item.onClick(item.match.id)
                    }
                }
            }
            item is HomeItem.MediaItem -> {
                (holder as MatchOverviewViewHolder).run {
                    // The carousel's content is replaced by handing the new list to the holder's
                    // own MediaAdapter, while the holder's layout stays as set up in its init
                    // block.
                    mediaAdapter.submitList(item.mediaList)
                }
            }
            item is HomeItem.HeaderItem -> {
                (holder as HeaderViewHolder).run {
                    // The header at position 1 sits on the dark match background
                    val theme = if (holder.bindingAdapterPosition == 1) R.color.white else R.color.colorPrimary
                    binding.apply {
                        heading.apply {
                            // heading and actionText are string resource ids, so setText resolves
                            // the text from resources.
                            setText(item.heading)
                            setTextColor(ContextCompat.getColor(context, theme))
                        }
                        action.apply {
                            setText(item.actionText)
                            setTextColor(ContextCompat.getColor(context, theme))
                            setOnClickListener {
                                item.onAction()
                            }
                        }
                    }

                }
            }
            item is HomeItem.CampaignItem -> {
                (holder as CampaignViewHolder).run {
                    // Every rebuild rebinds the row, so the view made last time goes first.
                    binding.root.removeAllViews()
                    // The renderer chosen for the block may return null, and then the row stays
                    // empty because the old views were already cleared.
                    HeroBlockMapper.rendererFor(item.campaignBlock).createView(binding.root)
                            ?.let(binding.root::addView)
                }
            }
        }
    }

    /**
     * Every holder inflates without attaching to parent and leaves attachment to RecyclerView. A
     * type with no branch throws UnsupportedOperationException.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            HomeItem.MATCH -> MatchViewHolder.from(parent = parent)
            HomeItem.MEDIA -> MatchOverviewViewHolder.from(parent = parent)
            HomeItem.MONTHLY_TABLE -> TableViewHolder.from(parent = parent)
            HomeItem.HEADER -> HeaderViewHolder.from(parent = parent)
            HomeItem.CAMPAIGN -> CampaignViewHolder(
                ItemCampaignBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            else -> throw UnsupportedOperationException("Unknown ViewType")
        }
    }

    /**
     * id is the diff identity and viewType selects the layout. The constants below also key
     * HomeFragment's per-type spacing. MediaItem and HeaderItem use fixed ids, so in a diff any
     * header is matched with any other header, and likewise any media row with any other media
     * row.
     */
    sealed class HomeItem(val id: String, val viewType: Int) {
        companion object {
            const val MATCH = 0
            const val MEDIA = 1
            const val MONTHLY_TABLE = 2
            const val HEADER = 3
            const val CAMPAIGN = 4
        }

        /**
         * A match row's identity is the match id, so a refreshed list holding the same match keeps
         * its row and rebinds it only when the contents check says it changed.
         */
        class MatchItem(val match: Match, val onClick: (String) -> Unit) : HomeItem(match.id, MATCH)
        object TableItem : HomeItem("TABLE", MONTHLY_TABLE)
        class MediaItem(val mediaList: List<MediaAdapter.MediaItem>) : HomeItem("1", MEDIA)
        class HeaderItem(val heading: Int, val actionText: Int, val onAction: () -> Unit) : HomeItem("3", HEADER)
        /**
         * Identity is the string form of the block id, so a block with id 42 gets "42".
         */
        class CampaignItem(val campaignBlock: ContentBlock) : HomeItem(campaignBlock.id.toString(), CAMPAIGN)
    }

    /**
     * The binding is public so onBindViewHolder can reach currentMatch and the button.
     */
    class MatchViewHolder(val binding: ItemMatchBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): MatchViewHolder = ItemMatchBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false).let {
                        MatchViewHolder(it)
                    }
        }
    }

    /**
     * The root view is itself a horizontal RecyclerView. Its adapter and decoration are set once
     * here, so binding only swaps the data.
     */
    class MatchOverviewViewHolder(binding: ItemNewsCarouselBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Created once per holder and kept for the holder's life, so a recycled holder reuses the
         * same nested adapter.
         */
        val mediaAdapter = MediaAdapter()

        init {
            binding.root.run {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                adapter = mediaAdapter
                // Gives RecyclerConfig start 8dp and end 4dp insets with horizontal orientation to
                // space the carousel items.
                addItemDecoration(
                        RecyclerConfig(
                                marginsRect = RectInsets(
                                        start = 8.dp,
                                        end = 4.dp
                                ),
                                orientation = RecyclerView.HORIZONTAL
                        )
                )
            }
        }

        companion object {
            @JvmStatic
            fun from(parent: ViewGroup): MatchOverviewViewHolder = ItemNewsCarouselBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false).let {
                        MatchOverviewViewHolder(it)
                    }
        }
    }

    /**
     * Only inflates the table layout and does not keep the binding.
     */
    class TableViewHolder(binding: ItemTableBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            @JvmStatic
            fun from(parent: ViewGroup): TableViewHolder = ItemTableBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false).let {
                        TableViewHolder(it)
                    }
        }
    }

    class HeaderViewHolder(val binding: ItemHomeHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): HeaderViewHolder =
                ItemHomeHeaderBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false).let {
                HeaderViewHolder(
                    it
                )
            }
        }
    }

    companion object {

        /**
         * Held in the companion, so every HomeAdapter instance shares this one thread and their
         * diffs run one at a time in submission order.
         */
        private val diffExecutor = Executors.newSingleThreadExecutor()

        private val diffCallback = object : DiffUtil.ItemCallback<HomeItem>() {
            // A matching id marks the same row, which lets DiffUtil report a move or change
            // instead of a removal plus an insertion.
            override fun areItemsTheSame(oldItem: HomeItem, newItem: HomeItem): Boolean = oldItem.id == newItem.id

            // Contents count as unchanged when the hash codes are equal. When they differ, the row
            // is rebound.
            override fun areContentsTheSame(oldItem: HomeItem, newItem: HomeItem): Boolean = oldItem.hashCode() == newItem.hashCode()
        }

    }

}
