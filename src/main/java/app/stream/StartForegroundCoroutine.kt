/*
 * Makes StreamPlayerService a foreground service, using a notification built in the playing state
 * from the service's title, description and thumbnail.
 */
package app.stream

import com.cysanix.video2.stream.player.StreamPlayerService
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Also a coroutine body, so the player-state listener can launch it in the service's scope.
class StartForegroundCoroutine(private val service: StreamPlayerService) : suspend (CoroutineScope) -> Unit {
    /**
     * Accepts a Continuation and discards it; only the service is kept.
     */
    constructor(service: StreamPlayerService, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(service)

    override suspend fun invoke(p1: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val service = service
        val notification = service.notifications?.loadNotification(
            service.title,
            service.description,
            service.thumbnail,
            true
        )
        // Uses id 666, matching the id NotificationHelper cancels when it is created.
        service.startForeground(666, notification)
        // Cleared once startForeground has been called.
        service.shouldStartForeground = false
    }
}
