/*
 * Turns an auth token emitted by an Rx stream into a Single that performs the article fetch as a
 * coroutine. apply copies the captured view model, ids, extra and flags into a GetArticleSuspend
 * together with the token. rxSingle starts that coroutine, with an empty coroutine context, when
 * the Single is subscribed.
 */
package app.article;

import io.reactivex.functions.Function;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.rx2.RxSingleKt;

public final class ArticleFetchMapper implements Function {
    public final ArticleViewModel viewModel;

    public final String clientId;

    public final String articleId;

    public final String extra;

    public final boolean defaultFlag;

    public final boolean flag;

    public ArticleFetchMapper(ArticleViewModel viewModel, String clientId, String articleId, String extra,
            boolean flag) {
        this.viewModel = viewModel;
        this.clientId = clientId;
        this.articleId = articleId;
        this.extra = extra;
        // Always false, since no constructor argument sets it; every fetch passes false in this
        // slot.
        this.defaultFlag = false;
        this.flag = flag;
    }

    @Override
    public final Object apply(Object obj) {
        ArticleViewModel viewModel = this.viewModel;
        String clientId = this.clientId;
        String articleId = this.articleId;
        String extra = this.extra;
        boolean defaultFlag = this.defaultFlag;
        boolean flag = this.flag;
        // The upstream value must be a non-null String; anything else fails the cast or the check
        // below.
        String authToken = (String) obj;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(clientId, "$clientId");
        Intrinsics.checkNotNullParameter(articleId, "$articleId");
        Intrinsics.checkNotNullParameter(authToken, "authToken");
        return RxSingleKt.rxSingle(EmptyCoroutineContext.INSTANCE, new GetArticleSuspend(viewModel, clientId, articleId, authToken, extra, defaultFlag, flag, null));
    }
}
