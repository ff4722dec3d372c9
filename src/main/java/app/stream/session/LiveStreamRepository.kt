package app.stream.session

import app.util2.CoroutineDispatchers
import com.cysanix.video2.stream.core.data.LiveService

/**
 * What the live-stream fetchers read: the service, the stream category and partner, how many
 * streams to ask for, and the dispatchers.
 */
interface LiveStreamRepository {
    val service: LiveService
    val category: String
    val partnerId: String
    val limit: Int
    val dispatchers: CoroutineDispatchers
}
