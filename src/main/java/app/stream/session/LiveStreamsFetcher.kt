/*
 * Loads up to limit live streams for the repository's category and partner, then sets each
 * stream's isLive flag through IsLiveFetcher, all on the IO dispatcher.
 */
package app.stream.session

import com.cysanix.video2.stream.core.data.models.ApiLiveStream
import kotlinx.coroutines.withContext

class LiveStreamsFetcher(
    private val repository: LiveStreamRepository
) {
    suspend fun fetch(limit: Int): List<ApiLiveStream?> {
        return withContext(repository.dispatchers.ioDispatcher) {
            LiveStreamsCollector(repository, limit).collect()
        }
    }

    private class LiveStreamsCollector(
        private val repository: LiveStreamRepository,
        private val limit: Int
    ) {
        suspend fun collect(): List<ApiLiveStream?> {
            val liveStreamsFixtures = repository.service
                .getLiveStreams(repository.category, repository.partnerId, limit)
                .fixtures

            // Checks run one after another inside map. A stream with no media, no URL or an empty
            // URL gets false without any request.
            return liveStreamsFixtures.map { stream ->
                stream.isLive = stream
                    .mediaData
                    ?.firstOrNull()
                    ?.isLiveUrl
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { IsLiveFetcher(repository, it).isLive() }
                    ?: false

                stream
            }
        }
    }
}
