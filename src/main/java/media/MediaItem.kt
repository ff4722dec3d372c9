package media

/**
 * One playable item of a live stream: its entry, the URL that tells whether it is live, its
 * thumbnail and whether it is video or audio.
 */
interface MediaItem {
    val entryId: String?
    val isLiveUrl: String?
    val thumbnailUrl: String?
    val mediaType: MediaType?
}
