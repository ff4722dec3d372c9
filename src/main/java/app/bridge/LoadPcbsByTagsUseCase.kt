package app.bridge

import analytics.toPromoEvent
import auth.bearerToken
import bridge.repository.ContentMapper
import com.cysanix.bridge.core.domain.models.Article
import melvevia.MelveVia

internal suspend fun loadPcbsByTags(
    useCase: BridgeDependencies,
    tags: List<String>,
    siteId: String,
    localeArg: String,
): Map<String, Article> {
    // A failed token request yields null, and campaigns and articles are then requested without a
    // token.
    val authToken = runCatching { MelveVia.handleAuthTokenRequest() }.getOrNull()
    val campaigns = useCase.dataSource.loadCampaigns(
        siteIds = siteId,
        tag = tags.joinToString(","),
        token = authToken,
        locale = localeArg,
    )

    // Skips analytics and article fetches when no campaign matches.
    if (campaigns.isEmpty()) return emptyMap()
    // Analytics failures are swallowed so promo reporting never blocks article loading.
    runCatching {
        useCase.analyticsService.sendPromoEvents(
            campaigns.map { it.toPromoEvent() },
        )
    }

    val orderedArticles = ContentMapper.toCampaignArticles(campaigns)

    val token = authToken?.bearerToken

    // Fetches run one after another, keeping campaign order for tag matching.
    val fetchedArticles = orderedArticles.map {
         useCase.dataSource.fetchArticle(it , siteId, token, localeArg)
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
