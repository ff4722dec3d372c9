package app.article;

import og.d0_2;

public final class ArticleFetchMapper implements xe.d_2 {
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
        // Always false: the constructor takes no value for it, so every fetch passes false in this
        // position.
        this.defaultFlag = false;
        this.flag = flag;
    }

    @Override
    public final Object apply(Object obj) {
        ArticleViewModel viewModel = this.viewModel;
        String clientId = this.clientId;
        String articleId = this.articleId;
        // extra and flag are passed on without a check, so extra may be null.
        String extra = this.extra;
        boolean defaultFlag = this.defaultFlag;
        boolean flag = this.flag;
        // The input must be the auth token String; any other type fails this cast with
        // ClassCastException.
        String authToken = (String) obj;
        d0_2.h(viewModel, "this$0");
        d0_2.h(clientId, "$clientId");
        d0_2.h(articleId, "$articleId");
        d0_2.h(authToken, "authToken");
        // A new GetArticleSuspend is built on every call, one per token received.
        return z9.b_2.F(new GetArticleSuspend(viewModel, clientId, articleId, authToken, extra, defaultFlag, flag, null));
    }
}
