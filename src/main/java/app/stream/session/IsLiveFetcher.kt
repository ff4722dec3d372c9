/*
 * Asks the service on the IO dispatcher whether one stream is live, treating a missing answer as
 * false.
 */
package app.stream.session

import kotlinx.coroutines.withContext

internal class IsLiveFetcher(
    private val repository: LiveStreamRepository,
    private val streamId: String
) {
    suspend fun isLive() = withContext(repository.dispatchers.ioDispatcher) {
        repository.service.getIsLive(streamId).isLive ?: false
    }
}
