package domain

import media.MediaItem

/**
 * A live stream (a fixture's coverage) with its media items; isLive is filled in after the
 * stream's isLive URL has been asked.
 */
interface LiveStream {
    val name: String?
    val description: String?
    val mediaData: List<MediaItem?>?
    val externalIds: BridgeMapper?
    var isLive: Boolean?
}
