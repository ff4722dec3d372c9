/*
 * Holds static settings for the article screen and routes app events to a replaceable handler. The
 * App fills the static fields, and dispatch refuses to run until sourceTag is set. Once it is set,
 * dispatch wraps the event in an EventInvoker, which passes it to handler at call time. handler
 * starts as DefaultEventHandler, which takes no event, until HandlerRegistrar installs another.
 */
package app.article;

import app.events.AppEvent;

import bridge.article.ArticleFragment;
import bridge.error.NotInitializedException;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleEvents {
    public static String sourceTag;

    public static final ArticleEvents INSTANCE = new ArticleEvents();

    public static boolean enabled;
    public static String origin;
    public static String sourceName;
    // Set by the App: base URL for HTML text blocks, and the app name and download link that
    // poll share messages quote.
    public static String htmlBaseUrl;
    public static String userFacingAppName;
    public static String appUniversalDownloadLink;
    public static Function1<? super AppEvent, Boolean> handler = DefaultEventHandler.INSTANCE;

    public final ArticleFragment newArticleScreen(String articleId, String externalPayload, ArticleFragment.ToolbarState toolbarState) {
        Intrinsics.checkNotNullParameter(articleId, "articleId");
        Intrinsics.checkNotNullParameter(toolbarState, "toolbarState");
        return ArticleFragment.Factory.newInstance(articleId, externalPayload, null, toolbarState);
    }

    public final void dispatch(AppEvent event) {
        EventInvoker invoker = new EventInvoker(event);
        if (sourceTag != null) {
            invoker.invoke();
            return;
        }
        // A null sourceTag means setup has not happened yet; NotInitializedException leaves
        // through sneakyThrow without a throws clause.
        throw sneakyThrow(new NotInitializedException());
    }

    // Throws the given exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
