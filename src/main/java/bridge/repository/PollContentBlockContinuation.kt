package bridge.repository

import auth.bearerToken
import com.cysanix.bridge.core.domain.models.Article
import com.cysanix.bridge.core.domain.models.ContentBlock
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

internal suspend fun BridgeRepository.pollContentBlock(
    contentBlock: ContentBlock.PollBlock,
    token: String?
): List<Article> {
    // Any failure other than cancellation, including a null pollId, yields an empty list instead of propagating.
    return try {
        val pollId = contentBlock.pollId!!
        // Without a token, the request is still made with a null bearer.
        val bearer = token?.bearerToken()
        listOf(withContext(dispatchers.io) {
            pollAsArticle(bearer, pollId)
        })
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Throwable) {
        emptyList()
    }
}
