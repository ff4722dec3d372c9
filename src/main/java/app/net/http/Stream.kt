package app.net.http

/**
 * One stream of an HTTP/2 connection: writeBytesMaximum is how many bytes it may write in all,
 * which grows as the peer opens its window (SettingsTask).
 */
class Stream(var writeBytesMaximum: Long)
