package core

/**
 * How push notifications name the screen they open: the deep-link scheme
 * ("<deeplinkIdentifier>://key/id" in the notification's deepLink data) and the data key older
 * notifications carry instead. The app may set its own at start.
 */
object DeepLinkConfig {
    @JvmStatic
    var deeplinkIdentifier: String = "app"

    @JvmStatic
    var legacyDeeplinkKey: String = "key"
}
