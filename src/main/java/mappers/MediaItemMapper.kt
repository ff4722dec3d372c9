package mappers

import app.media2.MediaAdapter
import entities.Article2

object MediaItemMapper {
    /**
     * One content row per article, each tapping through [onClick], then the loading row when
     * [showLoading] (a further page is on its way).
     */
    @JvmStatic
    fun map(articles: List<Article2>, onClick: (Article2) -> Unit, showLoading: Boolean): List<MediaAdapter.MediaItem> =
        articles.map<Article2, MediaAdapter.MediaItem> { article ->
            MediaAdapter.MediaItem.MediaContentItem(article) { onClick(article) }
        } + if (showLoading) listOf(MediaAdapter.MediaItem.LoadingItem.LOADING) else emptyList()
}
