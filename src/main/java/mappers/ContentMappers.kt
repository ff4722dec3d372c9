package mappers

import com.cysanix.bridge.core.domain.models.Article
import entities.Article2
import io.reactivex.functions.Function
import mapper.ArticleMapper

object ContentMappers {
    /** CMS articles of the videos feed to media list rows. */
    @JvmField
    val toVideos: Function<List<Article>, List<Article2>> = Function { ArticleMapper.toArticles(it) }
}
