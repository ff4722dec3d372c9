package app.net.http

import okhttp3.internal.concurrent.Task
import okhttp3.internal.http2.Settings
import kotlin.jvm.internal.Ref

/**
 * Tells the connection's listener of the peer's new settings, once SettingsTask has applied them.
 */
class SettingsAckTask(
    name: String,
    val reader: Http2Connection.ReaderRunnable,
    val peerSettings: Ref.ObjectRef<Settings>
) : Task(name) {
    override fun runOnce(): Long {
        reader.connection.listener.onSettings(reader.connection, peerSettings.element!!)
        return -1L
    }
}
