/*
 * Holds the service, category, partner and dispatchers, with a limit of 20 unless one is given.
 * Each getLiveStreams call hands this object to a new LiveStreamsFetcher, which asks for that many
 * streams.
 */
package app.stream.session

import app.util2.CoroutineDispatchers
import com.cysanix.video2.stream.core.data.LiveService
import domain.LiveStream
import livestream.LiveStreamDataSource
import streamdata.RemoteBridgeDataSource

class LiveStreamRepositoryImpl(
    override val service: LiveService,
    override val category: String,
    override val partnerId: String,
    override val dispatchers: CoroutineDispatchers,
    override val limit: Int = 20
) : LiveStreamRepository, LiveStreamDataSource, RemoteBridgeDataSource {
    override suspend fun getLiveStreams(): List<LiveStream?> = LiveStreamsFetcher(this).fetch(limit)
}
