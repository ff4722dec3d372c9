package bridge.repository

import com.cysanix.bridge.core.domain.models.Article
import util.bearerToken
import util.unwrap

/**
 * Runs a campaign and returns its result as articles, each completed by the repository.
 */
class CampaignArticleContinuation(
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
                campaignId,
                filter?.bearerToken(),
                locale,
                region,
            )
            .data
            .unwrap()
            .let { repository.articleMapper.toArticles(it) }
            .map { repository.getSpecialContentBlocks(it, locale, filter?.bearerToken(), campaignId) }
}
