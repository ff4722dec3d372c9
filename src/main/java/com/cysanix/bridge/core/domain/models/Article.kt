/*
 * Models an article as an ordered list of content blocks with publishing metadata. Title, image
 * and source fields are read from whatever block getHeroBlock picks, and replaceBlock rebuilds the
 * list so that block swaps are seen by those getters.
 */
package com.cysanix.bridge.core.domain.models

import com.cysanix.bridge.core.domain.models.ContentBlockKt.getHeroBlock
import java.time.LocalDateTime

class Article(
    val articleId: String?,
    var blocks: List<ContentBlock> = listOf(),
    val publishDate: LocalDateTime?,
    val readTimeMinutes: Int?,
    val tags: List<String>?,
    val linkedIds: List<LinkedId>,
    val blocked: Boolean = false,
    val slug: String? = null,
    val displayCategory: Category?,
    val categories: List<Category>,
    val sponsors: List<Sponsor>,
    val pinned: Boolean = false,
) {

    /**
     * True only with exactly one block whose hero has non-empty sourceSystem and sourceSystemId; a
     * null hero yields null, which is not false, so false.
     */
    val containsSingleVideoBlock: Boolean
        get() = blocks.size == 1 && getHeroBlock(blocks)?.let { it.sourceSystem.isNullOrEmpty() || it.sourceSystemId.isNullOrEmpty() } == false

    /**
     * A video thumbnail takes priority over the block's plain image URL.
     */
    val imageUrl: String?
        get() = getHeroBlock(blocks)?.let { block -> block.videoThumbnail ?: block.imageUrl }

    val sourceSystem: String?
        get() = getHeroBlock(blocks)?.sourceSystem

    val sourceSystemId: String?
        get() = getHeroBlock(blocks)?.sourceSystemId

    val title: String?
        get() = getHeroBlock(blocks)?.title

    fun replaceBlock(oldContentBlockId: String, newContentBlock: ContentBlock) {
        // The id must exist, since indexOfFirst returns -1 and removeAt(-1) throws.
        val index = blocks.indexOfFirst { it.id == oldContentBlockId }
        val updatedBlocks = blocks.toMutableList()
        updatedBlocks.removeAt(index)
        updatedBlocks.add(index, newContentBlock)
        blocks = updatedBlocks
    }

    /**
     * Splices the other article's blocks where the old block was, so [A,B,C] replacing B with
     * [X,Y] gives [A,X,Y,C]; a null article just removes B.
     */
    fun replaceBlock(oldContentBlockId: String, article: Article?) {
        val index = blocks.indexOfFirst { it.id == oldContentBlockId }
        val updatedBlocks = blocks.toMutableList()
        updatedBlocks.removeAt(index)
        article?.let {
            updatedBlocks.addAll(index, article.blocks)
        }
        blocks = updatedBlocks
    }

}
