package bridge.repository

import com.cysanix.bridge.core.domain.models.Article
import auth.bearerToken

/**
 * Runs a campaign and returns its result as articles, each completed by the repository.
 */
internal class CampaignArticleContinuation(
    private val repository: BridgeRepository,
    private val bearer: String?,
    private val campaignId: String?,
    private val locale: String?,
    private val siteId: String?,
) {

    /**
     * A null bearer sends no bearer token to either call; each mapped article is completed with
     * the same locale, token and campaign id, in mapper order.
     */
    suspend fun fetch(): List<Article> =
        repository.campaignService
            .executeCampaign(
                locale,
                bearer?.bearerToken(),
                siteId,
                campaignId,
            )
            .data
            .let { repository.articleMapper.toCampaignArticles(listOf(it)) }
            .map { repository.getSpecialContentBlocks(it, siteId, bearer?.bearerToken(), locale) }
}
