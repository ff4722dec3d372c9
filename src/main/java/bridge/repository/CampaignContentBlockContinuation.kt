package bridge.repository

import auth.bearerToken
import com.cysanix.bridge.core.domain.models.Article
import com.cysanix.bridge.core.domain.models.ContentBlock
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

internal suspend fun BridgeRepository.campaignContentBlock(
    siteId: String?,
    contentBlock: ContentBlock.CampaignBlock,
    token: String?,
    locale: String?
): List<Article> {
    // Any failure other than cancellation, including a null id, returns an empty list rather than throwing.
    return try {
        val id = contentBlock.id!!
        // Without a token, campaignArticles is called with a null bearer.
        val bearer = token?.bearerToken()
        withContext(dispatchers.io) {
            campaignArticles(bearer, id, locale, siteId)
        }
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Throwable) {
        emptyList()
    }
}
