package bridge.repository

import com.cysanix.bridge.core.domain.models.Article
import auth.bearerToken

/**
 * Runs a campaign and returns its result as articles, each completed by the repository.
 */
internal class CampaignArticleContinuation(
    private val repository: BridgeRepository,
    private val filter: String?,
    private val campaignId: String?,
    private val locale: String?,
    private val region: String?,
) {

    /**
     * A null filter sends no bearer token to either call; each mapped article is completed with
     * the same locale, token and campaign id, in mapper order.
     */
    suspend fun fetch(): List<Article> =
        repository.campaignService
            .executeCampaign(
                locale,
                filter?.bearerToken(),
                region,
                campaignId,
            )
            .data
            .let { repository.articleMapper.toCampaignArticles(listOf(it)) }
            .map { repository.getSpecialContentBlocks(it, region, filter?.bearerToken(), locale) }
}
