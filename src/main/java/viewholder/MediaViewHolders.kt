package viewholder

import androidx.recyclerview.widget.RecyclerView
import app.binding.ProgressBinding
import app.databinding.ImageTextBinding

/** A media row (item_media). */
class MediaViewHolder(@JvmField val binding: ImageTextBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object
}

/** The loading row at the end of a paged list (item_load_more). */
class LoadMoreViewHolder(@JvmField val binding: ProgressBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object
}
