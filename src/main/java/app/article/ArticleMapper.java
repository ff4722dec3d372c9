package app.article;

import com.cysanix.bridge.core.domain.models.Article;

import androidx.activity.l_2;

import gg.i_2;

import kotlin.jvm.functions.Function1;

public final class ArticleMapper extends i_2 implements Function1 {
    /**
     * Stateless, so one shared instance serves all callers.
     */
    public static final ArticleMapper INSTANCE = new ArticleMapper();

    public ArticleMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        // Only Article input is accepted; anything else fails the cast with ClassCastException.
        return l_2.F((Article) p1);
    }
}
