/*
 * Turns a single Article into a one-element list; ResourceUpdater uses it to reshape a fetched
 * resource into the list form its state map stores.
 */
package app.article;

import com.cysanix.bridge.core.domain.models.Article;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ArticleMapper extends Lambda implements Function1 {
    public static final ArticleMapper INSTANCE = new ArticleMapper();

    public ArticleMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        return CollectionsKt.listOf((Article) p1);
    }
}
