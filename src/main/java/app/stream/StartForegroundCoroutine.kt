package app.stream

import com.cysanix.video2.stream.player.StreamPlayerService

class StartForegroundCoroutine(private val service: StreamPlayerService) {
    suspend operator fun invoke() {
        val service = service
        val notification = service.notifications?.loadNotification(
            service.title,
            service.description,
            service.thumbnail,
            true
        )
        // Uses id 666, the one NotificationHelper cancels. Passing true shows the pause button.
        service.startForeground(666, notification)
    }
}
