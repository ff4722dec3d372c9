package app.net.http

import okhttp3.internal.concurrent.TaskQueue
import okhttp3.internal.http2.Http2Writer
import okhttp3.internal.http2.Settings
import java.io.IOException

/**
 * The state of an HTTP/2 connection that the peer's settings change (SettingsTask, SettingsAckTask).
 */
class Http2Connection(
    val connectionName: String,
    val writer: Writer,
    val settingsQueue: TaskQueue,
    val listener: Listener
) {
    var peerSettings = Settings()
    val streams = mutableMapOf<Int, Stream>()

    /** Handles the frames the peer sends on a connection. */
    class ReaderRunnable(val connection: Http2Connection)

    /** Writes this side's frames; settings applies the peer's settings and acknowledges them. */
    class Writer(private val frames: Http2Writer) {
        @Throws(IOException::class)
        fun settings(peerSettings: Settings) = frames.applyAndAckSettings(peerSettings)

        @Throws(IOException::class)
        fun close() = frames.close()
    }

    /** Told of the peer's settings each time they change. */
    fun interface Listener {
        fun onSettings(connection: Http2Connection, settings: Settings)
    }

    companion object {
        /** Ends a connection whose frames could not be written: no stream on it can go on. */
        fun failConnection(connection: Http2Connection, e: IOException) {
            try {
                connection.writer.close()
            } catch (ignored: IOException) {
                // The writer has failed already; closing is all that is left.
            }
            connection.streams.clear()
            connection.settingsQueue.shutdown()
        }
    }
}
