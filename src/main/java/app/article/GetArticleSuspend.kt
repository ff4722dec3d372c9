package app.article

import com.cysanix.bridge.core.domain.models.Article
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The first three arguments go by position, so clientId, articleId and authToken must follow the
 * repository's parameter order.
 */
suspend fun getArticle(
    viewModel: ArticleViewModel,
    clientId: String,
    articleId: String,
    authToken: String,
    locale: String?,
    skipSpecialBlocks: Boolean,
    bypassCache: Boolean
) = viewModel.repository.getCmsArticle(
                clientId,
                articleId,
                authToken,
                locale,
                skipSpecialBlocks,
                bypassCache
            )

/**
 * The coroutine ArticleFetchMapper runs as a Single: the article fetched with the auth token.
 */
class GetArticleSuspend(
    private val viewModel: ArticleViewModel,
    private val clientId: String,
    private val articleId: String,
    private val authToken: String,
    private val language: String?,
    private val skipSpecialBlocks: Boolean,
    private val bypassCache: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Article>?,
) : suspend (CoroutineScope) -> Article {
    override suspend fun invoke(scope: CoroutineScope): Article =
        getArticle(viewModel, clientId, articleId, authToken, language, skipSpecialBlocks, bypassCache)
}
