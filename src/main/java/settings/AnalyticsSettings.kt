package settings

import app.util2.CoroutineDispatchers

/**
 * What the analytics upload stamps on every event; set once at app start.
 */
object AnalyticsSettings {
    lateinit var appVersion: String
    lateinit var deviceId: String
    lateinit var clientId: String
    var coroutineDispatchers: CoroutineDispatchers = CoroutineDispatchers()
}
