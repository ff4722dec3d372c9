package com.cysanix.video2.stream.core.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import media.MediaItem
import media.MediaType

/**
 * A JSON null in any field decodes to null; mediaType matches only the exact strings "video" and
 * "audio", and any other value gives null.
 */
@Serializable
data class ApiLiveStreamMediaData(
    override val entryId: String?,
    override val isLiveUrl: String?,
    override val thumbnailUrl: String?,
    @SerialName("mediaType") val mediaTypeString: String?,
) : MediaItem {
    // Derived on each access so it is not part of the serialized form
    override val mediaType: MediaType?
        get() = when (mediaTypeString) {
            "video" -> MediaType.VIDEO
            "audio" -> MediaType.AUDIO
            else -> null
        }
}
