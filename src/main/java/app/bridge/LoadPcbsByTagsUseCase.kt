/*
 * Fetches campaigns for the tags, reports them as promo events, loads each campaign article's
 * content blocks, and pairs each tag with a distinct article; one auth token serves both queries.
 */
package app.bridge

import analytics.toPromoEvent
import analytics.sendPromoEvents
import auth.bearerToken
import bridge.repository.ContentMapper
import com.cysanix.bridge.core.domain.models.Article
import melvevia.MelveVia

internal suspend fun BridgeDependencies.loadPcbsByTags(
    tags: List<String>,
    siteId: String,
    localeArg: String? = null,
): Map<String, Article> {
    val useCase = this
    // A failed token request yields null, so the queries run without auth instead of failing.
    val authToken = runCatching { MelveVia.handleAuthTokenRequest() }.getOrNull()
    val campaigns = useCase.dataSource.getCampaigns(
        siteId,
        tags.joinToString(","),
        authToken,
        localeArg,
    )

    if (campaigns.isEmpty()) return emptyMap()
    // Sending events is best-effort; a failure here doesn't stop article loading.
    runCatching {
        useCase.webBridge.sendPromoEvents(
            campaigns.map { it.toPromoEvent() },
        )
    }

    val orderedArticles = ContentMapper.toCampaignArticles(campaigns)

    val token = authToken?.bearerToken

    val fetchedArticles = orderedArticles.map {
         // Blocks load one article at a time in mapped order, and that order decides which article
         // a tag matches first.
         useCase.dataSource.getSpecialContentBlocks(it , siteId, token, localeArg)
    }.toMutableList()
    
    // Each tag takes the first not yet assigned article that carries it; tags without one are dropped.
    return tags.associateWith { tag ->
        val matchingArticle = fetchedArticles.firstOrNull { article ->
            article.tags?.contains(tag) == true
        }
        if (matchingArticle != null) {
            fetchedArticles.remove(matchingArticle)
        }
        matchingArticle
    }.filterValues { it != null }.mapValues { it.value!! }
}
