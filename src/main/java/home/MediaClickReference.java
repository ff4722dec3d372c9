/*
 * Bound callable reference to HomeViewModel.onMediaClicked, used by media rows; its body navigates
 * directly through the view model's navigator.
 */
package home;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import entities.Article2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import navigation.NavigationEvent;
import navigation.Navigator;
import navigation.NewArticleRequest;
import navigation.PlayVideoRequest;
import uk.co.tallevel.fli.birmingham.features.home.HomeViewModel;

public final class MediaClickReference extends FunctionReference implements Function1 {
    /**
     * The view model passed here becomes the receiver used on every call.
     */
    public MediaClickReference(Object homeViewmodel) {
        super(1, homeViewmodel, HomeViewModel.class, "onMediaClicked", "onMediaClicked(Luk/co/tallevel/fli/birmingham/entities/MediaItem;)V", 0);
    }

    @Override
    public final Object invoke(Object article) {
        // The argument must be a non-null Article2; anything else fails the cast or the null
        // check.
        Article2 article2 = (Article2) article;
        Intrinsics.checkNotNullParameter(article2, "p0");
        HomeViewModel homeViewModel = (HomeViewModel) this.receiver;
        Objects.requireNonNull(homeViewModel);
        Navigator navigator = homeViewModel.navigator;
        // A missing title becomes an empty string, so both requests always carry a non-null title.
        String title = article2.title != null ? article2.title : "";
        // Video items play the video. All others open as articles.
        NavigationEvent request = article2.isVideo ? new PlayVideoRequest(article2.id, null, title, null, false) : new NewArticleRequest(article2.id, title);
        navigator.navigate(request);
        return Unit.INSTANCE;
    }
}
