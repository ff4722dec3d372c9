package network

import android.content.Context
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Opens the HTTP connections of the media loaders with the player's user agent. Redirects within
 * one protocol are followed; between http and https only when allowed.
 */
class HttpFactory(
    val context: Context,
    val sessionHolder: SessionHolder?,
    val userAgent: String?,
    val allowCrossProtocolRedirects: Boolean
) {
    @Throws(IOException::class)
    fun open(url: String): HttpURLConnection {
        var target = URL(url)
        repeat(20) {
            val connection = target.openConnection() as HttpURLConnection
            userAgent?.let { connection.setRequestProperty("User-Agent", it) }
            val code = connection.responseCode
            val location = connection.getHeaderField("Location")
            if (code !in 300..308 || location == null) return connection
            connection.disconnect()
            val next = URL(target, location)
            if (next.protocol != target.protocol && !allowCrossProtocolRedirects) {
                throw IOException("Cross-protocol redirect to $next")
            }
            target = next
        }
        throw IOException("Too many redirects: $url")
    }
}
