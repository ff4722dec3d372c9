package entities

import java.time.LocalDateTime

/**
 * One article as the media lists show it (home carousels, News, Videos). For a video [id] is the
 * video's stream id, for any other article it is [articleId].
 */
data class Article2(
    @JvmField val id: String,
    @JvmField val articleId: String?,
    @JvmField val title: String?,
    @JvmField val date: LocalDateTime?,
    @JvmField val label: String?,
    @JvmField val imageUrl: String?,
    @JvmField val isVideo: Boolean,
    @JvmField val isPlayable: Boolean = isVideo,
    @JvmField val isLive: Boolean = false,
    @JvmField val url: String? = null,
)
