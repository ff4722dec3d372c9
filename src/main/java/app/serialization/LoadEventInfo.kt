package app.serialization

/**
 * What is known about one load when it ends or is cancelled, handed unchanged to the media event
 * listeners.
 */
class LoadEventInfo
