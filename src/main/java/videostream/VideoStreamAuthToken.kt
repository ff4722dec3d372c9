/*
 * Gets a token from SponsorBinder's handler and returns its bearerToken form, or null.
 */
package videostream

import auth.bearerToken
import perf.logging.SponsorBinder
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun requestAuthToken(): String? {
    return try {
        val handler = SponsorBinder.authTokenHandler
        val token = handler.invoke()
        if (token != null) {
            val bearerToken = token.bearerToken()
            return bearerToken
        }
        return null
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        null
    }
}
