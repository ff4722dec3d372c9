package network

import android.os.Handler

/**
 * Bandwidth meter shared by a player's data sources; its events go to the listener on the handler.
 */
class SessionHolder(val eventHandler: Handler?, val eventListener: Any?)
