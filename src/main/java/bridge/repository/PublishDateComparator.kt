/*
 * Reversing the arguments to compareValues sorts by date descending, and because null ranks
 * lowest, articles with a null date go last.
 */
package bridge.repository

import com.cysanix.bridge.core.domain.models.Article
import java.util.Comparator

// Orders articles newest first.
internal class PublishDateComparator : Comparator<Article> {

    override fun compare(a: Article, b: Article): Int {
        return compareValues(b.publishDate, a.publishDate)
    }
}
