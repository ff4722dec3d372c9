package navigation

import androidx.annotation.StringRes
import bridge.article.ArticleFragment

/**
 * Opens the article with this id; the title is only what the list showed.
 */
data class NewArticleRequest @JvmOverloads constructor(
    @JvmField val articleId: String,
    @JvmField val title: String? = null,
    @JvmField val source: ArticleFragment.ToolbarState = ArticleFragment.ToolbarState.HERO
) : NavigationEvent

/**
 * Opens an article whose id and title are string resources (More and Settings entries).
 */
data class ArticleDestination(
    @JvmField @StringRes val articleId: Int,
    @JvmField @StringRes val articleTitleId: Int,
    @JvmField val source: ArticleFragment.ToolbarState
) : NavigationEvent
