package exception

/**
 * Thrown when MelveVia's storage is used before the App has set its base URLs.
 */
class BridgeNotInitialisedException : IllegalStateException("MelveVia has not been initialised")
