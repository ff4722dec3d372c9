/*
 * Applies a received settings frame to an HTTP/2 connection. Holding the writer lock and then the
 * connection lock, it merges the new values into the stored peer settings and queues an
 * acknowledgement task that reads the merged object through a shared Ref. It then sends the merged
 * settings through the writer, failing the connection on IOException. Last, it shifts each open
 * stream's send window by the change in initial window size.
 */
package app.net.http

import concurrent.NamedRunnable
import java.io.IOException
import kotlin.jvm.internal.Ref
import okhttp3.internal.http2.Settings

class SettingsTask(
        name: String?,
        val reader: Http2Connection.ReaderRunnable,
        val settings: Settings
) : NamedRunnable(name, true) {
    /**
     * This is false, so the new values are always merged over the old ones rather than replacing
     * them.
     */
    val clearPrevious = false

    override fun applySettings(): Long {
        // Shared with the acknowledgement task scheduled below.
        val peerSettings = Ref.ObjectRef<Settings>()
        var delta: Long = 0
        var streamsToNotify: Array<Stream>? = null
        // The writer lock is taken before the connection lock, so the queued acknowledgement and
        // the settings write cannot interleave with other frames.
        synchronized(reader.connection.writer) {
            synchronized(reader.connection) {
                val oldPeerSettings = reader.connection.peerSettings
                if (clearPrevious) {
                    peerSettings.element = settings
                } else {
                    peerSettings.element = Settings()
                    peerSettings.element?.merge(oldPeerSettings)
                    peerSettings.element?.merge(settings)
                }
                // For example, if the old initial window size is 4 and the merged one is 6, the delta is 2.
                delta = (peerSettings.element!!.initialWindowSize - oldPeerSettings.initialWindowSize).toLong()
                // Streams are copied only when the window changes, so their updates can run after
                // both connection locks are released.
                if (delta != 0L && reader.connection.streams.isNotEmpty()) {
                    streamsToNotify = reader.connection.streams.values.toTypedArray()
                }
                reader.connection.peerSettings = peerSettings.element!!
                reader.connection.settingsQueue.schedule(SettingsAckTask(reader.connection.connectionName + " onSettings", reader, peerSettings), 0)
            }
            try {
                reader.connection.writer.settings(peerSettings.element!!)
            } catch (e: IOException) {
                Http2Connection.failConnection(reader.connection, e)
            }
        }
        if (streamsToNotify != null) {
            for (stream in streamsToNotify) {
                synchronized(stream) {
                    stream.writeBytesMaximum += delta
                    // Only a growing window wakes writers waiting on the stream; a shrinking one
                    // just lowers their limit.
                    if (delta > 0L) {
                        (stream as Object).notifyAll()
                    }
                }
            }
        }
        return -1L
    }

}
