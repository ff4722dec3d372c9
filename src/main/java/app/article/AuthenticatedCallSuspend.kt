package app.article

import kotlinx.coroutines.CoroutineScope
import melvevia.MelveVia
import kotlin.coroutines.Continuation

/**
 * Suspends until MelveVia returns its auth token, and hands that result straight back.
 */
suspend fun authenticatedCall() = MelveVia.handleAuthTokenRequest()

/**
 * The first step of an article load: the auth token, as a coroutine the article screen runs as a
 * Single.
 */
class ArticleRequest(@Suppress("UNUSED_PARAMETER") completion: Continuation<String>?) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String = authenticatedCall()
}
