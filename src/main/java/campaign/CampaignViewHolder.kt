package campaign

import androidx.recyclerview.widget.RecyclerView
import uk.co.tallevel.fli.birmingham.databinding.ItemCampaignBinding

/**
 * A promo content block row on Home; the adapter puts the block's view into [binding]'s root.
 */
class CampaignViewHolder(val binding: ItemCampaignBinding) : RecyclerView.ViewHolder(binding.root)
