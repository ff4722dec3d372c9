package mapper

import com.cysanix.bridge.core.domain.models.Article
import entities.Article2
import java.util.UUID

/**
 * Maps CMS articles to the rows of the media lists.
 */
object ArticleMapper {

    @JvmStatic
    fun toArticles(articles: List<Article>): List<Article2> = articles.map { toArticle(it) }

    @JvmStatic
    fun toArticle(article: Article): Article2 {
        // A hero with a source system and id is a video, played by that id.
        val videoId = article.sourceSystemId?.takeIf { !article.sourceSystem.isNullOrEmpty() }
        return Article2(
            id = videoId ?: article.articleId ?: UUID.randomUUID().toString(),
            articleId = article.articleId,
            title = article.title,
            date = article.publishDate,
            label = article.displayCategory?.name,
            imageUrl = article.imageUrl,
            isVideo = videoId != null,
            url = videoId,
        )
    }
}
