package com.cysanix.bridge.core.domain.models

import java.time.LocalDateTime

/**
 * Each subtype fixes isSpecialBlock and isHero in its constructor, so callers cannot set them.
 * isHero is true only for HeroBlock. HeroBlock is special only when sourceSystemId is neither null
 * nor empty. Because the class is sealed, a `when` over it must handle every subtype, so adding
 * one affects all exhaustive branches.
 */
sealed class ContentBlock(
    open val id: String?,
    open val isSpecialBlock: Boolean,
    val isHero: Boolean
) {

    /**
     * Hero block
     * @param imageUrl The url to the image to display on the hero
     * @param title The title of the hero
     * @param thumbnailUrl The optional url to the small image thumbnail used in the hero
     * @param link The optional web link to the article
     * @param deepLink The optional deep link to the article
     * @param category The optional category of the article
     * @param date The optional date for the article
     * @param summary The optional summary text as to what the article contains
     * @param readMinutes The optional length minutes it would take to read the article
     * @param sourceSystem The optional name/type of the source system the ids are associated with
     * @param sourceSystemId The optional unique id for the source system object; when set, the block is a special block
     * @param videoThumbnail The optional url to the video thumbnail
     * @param videoDurationMs The optional length of the video in milliseconds
     * @param author The optional author of the article
     * @param sponsors The list of sponsors
     */
    data class HeroBlock(
        override val id: String?,
        val imageUrl: String?,
        val caption: String?,
        val title: String,
        val thumbnailUrl: String?,
        val link: String?,
        val deepLink: String?,
        val category: String?,
        val date: LocalDateTime?,
        val summary: String?,
        val readMinutes: Int?,
        val sourceSystem: String?,
        val sourceSystemId: String?,
        val videoThumbnail: String?,
        val videoDurationMs: Long?,
        val author: Author?,
        val sponsors: List<Sponsor>
    ) : ContentBlock(
        id = id,
        isSpecialBlock = !sourceSystemId.isNullOrEmpty(),
        isHero = true
    )

    /**
     * GalleryBlock holds its images as this type.
     */
    data class ImageBlock(
        override val id: String?,
        val title: String?,
        val caption: String?,
        val imageUrl: String?,
        val thumbnailUrl: String?,
        val link: String?,
        val deepLink: String?,
        val inCampaign: Boolean,
        val sponsor: Sponsor?
    ) : ContentBlock(id, isSpecialBlock = false, isHero = false)

    data class TextBlock(
        override val id: String?,
        val text: String?,
        val isHtml: Boolean,
        val sponsor: Sponsor?
    ) : ContentBlock(id, isSpecialBlock = false, isHero = false)

    /**
     * Unlike HeroBlock, a filled sourceSystemId does not make this block special.
     */
    data class VideoBlock(
        override val id: String?,
        val sourceSystem: String?,
        val sourceSystemId: String?,
        val videoThumbnail: String?,
        val title: String?,
        val caption: String?,
        val msDuration: Long?,
        val inCampaign: Boolean,
        val sponsor: Sponsor?
    ) : ContentBlock(id, isSpecialBlock = false, isHero = false)

    /**
     * Always special. pollId and sponsor have no defaults and must be passed, while every other
     * field defaults to null.
     */
    data class PollBlock(
        override val id: String?,
        val pollId: String,
        val heroMedia: HeroBlock? = null,
        val summary: String? = null,
        val title: String? = null,
        val validFrom: LocalDateTime? = null,
        val validTo: LocalDateTime? = null,
        val publishDate: LocalDateTime? = null,
        val resultsDate: LocalDateTime? = null,
        val label: String? = null,
        val votes: Int? = null,
        val type: BridgePollType? = null,
        val options: List<PollOption>? = null,
        val uiConfig: BridgePollUiConfig? = null,
        val showShareButton: Boolean? = null,
        val sponsorImageUrl: String? = null,
        val sponsor: Sponsor?
    ) : ContentBlock(id, isSpecialBlock = true, isHero = false)

    /**
     * Not a ContentBlock, so it cannot appear directly in a list of blocks.
     */
    data class PollOption(
        val label: String?,
        val teamName: String?,
        val uiIndex: Int,
        val imageUrl: String?,
        val postVoteMessage: PollMessage?,
        val votes: Int,
        val videoId: String?,
        val videoType: String?,
        val id: String,
        val selected: Boolean
    )

    /**
     * Content may be any ContentBlock, including another PollBlock, so blocks can nest.
     */
    data class PollMessage(
        val message: String,
        val content: ContentBlock?,
        val linkText: String?,
        val link: String?
    )

    /**
     * @param images The list of images
     * @param galleryType The type of gallery to display
     */
    data class GalleryBlock(
        override val id: String?,
        val images: List<ImageBlock>,
        val title: String?,
        val galleryType: GalleryType,
        val sponsor: Sponsor?
    ) : ContentBlock(id, isSpecialBlock = false, isHero = false)

    enum class GalleryType {
        GRID,
        CAROUSEL,
        PREVIEW
    }

    /**
     * Always special.
     */
    data class CampaignBlock(
        override val id: String?,
        val sponsor: Sponsor?
    ) : ContentBlock(id, isSpecialBlock = true, isHero = false)

    data class QuoteBlock(
        override val id: String?,
        val sponsor: Sponsor?,
        val text: String?,
        val title: String?,
        val author: String?
    ) : ContentBlock(id, isSpecialBlock = false, isHero = false)

    /**
     * Always special. It carries both the ids to look up and the already resolved articles.
     */
    data class RelatedContentBlock(
        override val id: String?,
        val sponsor: Sponsor?,
        val title: String?,
        val articleIds: List<String>?,
        val categoryIds: List<String>?,
        val linkedIds: List<BridgeSource>?,
        val tags: List<String>?,
        val relatedArticles: List<Article>?
    ) : ContentBlock(id, isSpecialBlock = true, isHero = false)

    data class AdvertBlock(
        override val id: String?,
        val sponsor: Sponsor?
    ) : ContentBlock(id, isSpecialBlock = false, isHero = false)

    data class StatBlock(
        override val id: String?,
        val sponsor: Sponsor?
    ) : ContentBlock(id, isSpecialBlock = false, isHero = false)

    /**
     * With the default id, every ErrorBlock is equal to every other, because id is its only
     * property.
     */
    data class ErrorBlock(
        override val id: String? = "ERROR",
    ) : ContentBlock(id, isSpecialBlock = false, isHero = false)

    data class ButtonBlock(
        override val id: String?,
        val title: String?,
        val link: String?,
        val deepLink: String?,
        val openInNewTab: Boolean?
    ) : ContentBlock(id, isSpecialBlock = false, isHero = false)

    /**
     * Always special. feedArticles is non-null, so an empty feed is an empty list.
     */
    data class FeedBlock(
        override val id: String?,
        val title: String?,
        val sponsor: Sponsor?,
        val feedId: String,
        val feedArticles: List<Article>
    ) : ContentBlock(id, isSpecialBlock = true, isHero = false)

    /**
     * T is erased at runtime, so `is CustomContentBlock<X>` cannot check X. Equality and hashCode
     * rely on T's own equals.
     */
    data class CustomContentBlock<T>(
        override val id: String?,
        val customContent: T
    ) : ContentBlock(id, isSpecialBlock = false, isHero = false)

    /**
     * Always special, even when every optional field is null.
     */
    data class FormBlock(
        override val id: String?,
        val formId: String?,
        val heroMedia: HeroBlock? = null,
        val description: String? = null,
        val title: String? = null,
        val publishFrom: LocalDateTime? = null,
        val publishTo: LocalDateTime? = null,
        val theme: SyneLioTheme? = null,
        val sponsor: Sponsor?
    ) : ContentBlock(id, isSpecialBlock = true, isHero = false)

    data class CollectionHeaderBlock(
        override val id: String?,
        val level: Int?,
        val title: String?,
        val isTopCollectionHeader: Boolean?
    ) : ContentBlock(id, isSpecialBlock = false, isHero = false)

    /**
     * The wrapper's own flags are always false, whatever the wrapped block's flags are. Checks
     * that read isSpecialBlock or isHero on the wrapper will not see the inner block's values.
     */
    data class CollectionContentBlock(
        override val id: String?,
        val level: Int?,
        val content: ContentBlock
    ) : ContentBlock(id, isSpecialBlock = false, isHero = false)
}
