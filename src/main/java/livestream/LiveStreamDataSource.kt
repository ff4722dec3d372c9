package livestream

import app.util2.pollingFlowLambda
import domain.LiveStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * The live streams of the club's fixtures, each with its live state.
 */
interface LiveStreamDataSource {
    suspend fun getLiveStreams(): List<LiveStream?>
}

/**
 * Asks for the live streams at once and then every intervalSeconds, and emits the first stream
 * that is live, or null when none is; a failed request counts as none and polling goes on.
 */
fun LiveStreamDataSource.pollLiveStream(intervalSeconds: Int): Flow<LiveStream?> =
    flow { pollingFlowLambda(0, { true }, intervalSeconds) }
        .map { runCatching { getLiveStreams() }.getOrNull()?.firstOrNull { it?.isLive == true } }
