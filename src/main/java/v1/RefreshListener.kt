package v1

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import bridge.article.ArticleFragment

/**
 * Pull to refresh on the article screen: loads the article again.
 */
class RefreshListener(private val fragment: ArticleFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() = fragment.loadArticle()
}
