/*
 * Handles a click on a media item by asking the VideosViewModel captured at construction to
 * navigate: live items open a live stream by id, and all others open video playback.
 */
package app.media;

import navigation.Navigator;
import navigation.NavigationEvent;
import navigation.ShowLiveStreamByIdRequest;
import navigation.PlayVideoRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import entities.Article2;

import uk.co.tallevel.fli.birmingham.features.videos.VideosViewModel;

public final class MediaClickedFunction extends FunctionReference implements Function1 {
    /**
     * The argument becomes the bound receiver and must be a VideosViewModel, because invoke casts
     * it back.
     */
    public MediaClickedFunction(Object positionVideosViewModel) {
        super(1, positionVideosViewModel, VideosViewModel.class, "onMediaClicked", "onMediaClicked(Luk/co/tallevel/fli/birmingham/entities/MediaItem;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        Article2 mediaItem = (Article2) obj;
        VideosViewModel videosViewModel = (VideosViewModel)this.receiver;
        Navigator navigator;
        NavigationEvent av;
        // Live items navigate with only their id; other items pass id and title to
        // PlayVideoRequest, with the remaining arguments fixed at null, null and false.
        if (mediaItem.isLive) {
            navigator = videosViewModel.navigator;
            String id = mediaItem.id;
            String str = mediaItem.url;
            if (str == null) {
                str = "";
            }
            av = new ShowLiveStreamByIdRequest(id);
        } else {
            navigator = videosViewModel.navigator;
            String id2 = mediaItem.id;
            String str = mediaItem.url;
            if (str == null) {
                str = "";
            }
            av = new PlayVideoRequest(id2, null, mediaItem.title, null, false);
        }
        navigator.navigate(av);
        return Unit.INSTANCE;
    }
}
