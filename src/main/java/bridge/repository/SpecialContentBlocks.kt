package bridge.repository

import com.cysanix.bridge.core.domain.models.Article
import com.cysanix.bridge.core.domain.models.ContentBlock
import kotlinx.coroutines.CancellationException

/*
 * The fetches behind special blocks, by the names the block continuations call them.
 */

internal suspend fun BridgeRepository.pollAsArticle(bearer: String?, pollId: String): Article =
    PollAsArticleCoroutine(this, bearer, pollId).getPollAsArticle()

internal suspend fun BridgeRepository.campaignArticles(
    bearer: String?,
    campaignId: String,
    locale: String?,
    siteId: String?
): List<Article> = CampaignArticleContinuation(this, bearer, campaignId, locale, siteId).fetch()

internal suspend fun BridgeRepository.feedContentBlock(
    token: String?,
    contentBlock: ContentBlock.FeedBlock
): List<Article> = getFeedArticles(token, contentBlock.feedId, null, null)

/**
 * Any failure other than cancellation, including a block without a form id, gives an empty list.
 */
internal suspend fun BridgeRepository.formContentBlock(
    contentBlock: ContentBlock.FormBlock,
    siteId: String?
): List<Article> = try {
    listOf(FormAsArticleCoroutine(this, siteId.orEmpty(), contentBlock.formId!!, contentBlock.sponsor).getFormAsArticle())
} catch (ex: CancellationException) {
    throw ex
} catch (ex: Throwable) {
    emptyList()
}

/**
 * The CMS article list by the order the related-content lookups pass their filters in.
 */
internal suspend fun BridgeRepository.getArticles(
    siteId: String?,
    token: String?,
    linkedIds: String?,
    notTags: String?,
    tags: List<String>?,
    categoryId: String?,
    articleId: String?,
    page: Int?,
    language: String?,
    singlePage: Boolean?,
    sort: String?
): List<Article> = cmsService.getArticles(
    token,
    siteId.orEmpty(),
    page,
    null,
    sort,
    language,
    singlePage,
    tags,
    notTags,
    categoryId,
    linkedIds,
    null,
    articleId
).let { articleMapper.toArticles(it.data) }
