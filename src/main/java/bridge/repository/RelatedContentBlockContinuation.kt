/*
 * Builds the article list for a related-content block with up to four getArticles queries, one for
 * each non-empty list on the block: article ids, category ids, linked ids, then tags. The queries
 * run one after another. A query that fails for any reason other than cancellation adds nothing,
 * and the other queries still run. The results are joined in that fixed order, and duplicates
 * across queries are kept.
 */
package bridge.repository

import auth.bearerToken
import com.cysanix.bridge.core.domain.models.Article
import com.cysanix.bridge.core.domain.models.ContentBlock
import formatting.IdListFormatter
import kotlinx.coroutines.CancellationException

internal suspend fun BridgeRepository.relatedContentBlock(
    contentBlock: ContentBlock.RelatedContentBlock,
    token: String?,
    siteId: String?,
    locale: String?
): List<Article> {
    // Each query that runs appends one list here, so the order of the blocks below fixes the order
    // of the result.
    val output = mutableListOf<List<Article>>()

    if (!contentBlock.articleIds.isNullOrEmpty()) {
        val articles = try {
            val bearer = token?.bearerToken()
            val joinedIds = contentBlock.articleIds.joinToString(",")
            // The comma-joined ids, for example "a,b" from ids a and b, go in the seventh
            // positional argument, and each query kind uses its own argument slot.
            getArticles(siteId, bearer, null, null, null, null, joinedIds, null, locale, false, sort = null)
        } catch(ex: CancellationException) {
            throw ex
        } catch(ex: Throwable) {
            emptyList<Article>()
        }
        // Only the article-id results are sorted newest first. The other three lists keep the
        // order getArticles returns.
        output += articles.sortedWith(PublishDateComparator())
    }
    if (!contentBlock.categoryIds.isNullOrEmpty()) {
        val articles = try {
            val bearer = token?.bearerToken()
            val joinedIds = contentBlock.categoryIds.joinToString(",")
            getArticles(siteId, bearer, null, null, null, joinedIds, null, null, locale, false, sort = null)
        } catch(ex: CancellationException) {
            throw ex
        } catch(ex: Throwable) {
            emptyList<Article>()
        }
        output += articles
    }
    if (!contentBlock.linkedIds.isNullOrEmpty()) {
        val articles = try {
            val bearer = token?.bearerToken()
            // Linked ids are formatted by IdListFormatter instead of being joined with commas, and
            // they go in the third argument.
            val joinedIds = IdListFormatter.format(contentBlock.linkedIds)
            getArticles(siteId, bearer, joinedIds, null, null, null, null, null, locale, false, sort = null)
        } catch(ex: CancellationException) {
            throw ex
        } catch(ex: Throwable) {
            emptyList<Article>()
        }
        output += articles
    }
    if (!contentBlock.tags.isNullOrEmpty()) {
        val articles = try {
            val bearer = token?.bearerToken()
            // Tags are passed as they are, unjoined, in the fifth argument.
            getArticles(siteId, bearer, null, null, contentBlock.tags, null, null, null, locale, false, sort = null)
        } catch(ex: CancellationException) {
            throw ex
        } catch(ex: Throwable) {
            emptyList<Article>()
        }
        output += articles
    }

    // For example, two article-id hits and three tag hits give five articles, with the article-id
    // ones first.
    return output.flatten()
}
