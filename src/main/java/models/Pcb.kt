package models

import com.cysanix.bridge.core.domain.models.ContentBlock

/**
 * A promo content block: the campaign article found for a home tag. The home row shows its first
 * block.
 */
class Pcb(
    @JvmField val articleId: String?,
    @JvmField val tags: List<String>,
    @JvmField val blocks: List<ContentBlock>,
) {
    @JvmField
    val contentBlock: ContentBlock? = blocks.firstOrNull()
}
