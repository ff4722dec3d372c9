/*
 * Builds the adapter rows for one view state, pairing each item with a click handler bound to the
 * fragment's VideosViewModel and adding the load-more indicator flag; MediaStateHandler runs it
 * through its Rx wrapper.
 */
package app.media;

import com.cysanix.network2.core.resource.Resource;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import mappers.MediaItemMapper;

import uk.co.tallevel.fli.birmingham.features.videos.VideosViewModel;

import kotlin.collections.EmptyList;

public final class MediaListProvider extends Lambda implements Function0 {
    public final VideosViewModel.ViewState state;
    public final MediaFragment fragment;

    public MediaListProvider(VideosViewModel.ViewState viewState, MediaFragment mediaFragment) {
        super(0);
        this.state = viewState;
        this.fragment = mediaFragment;
    }

    @Override
    public final Object invoke() {
        Resource resource = this.state.videos;
        List list;
        if (resource == null) {
            list = null;
        } else {
            list = (List) resource.data;
        }
        // A missing resource and a resource without data both fall back to an empty list, so the
        // mapper always receives a non-null list.
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        MediaFragment mediaFragment = this.fragment;
        MediaFragment.Companion companion = MediaFragment.Companion;
        VideosViewModel videosViewModel = mediaFragment.getViewModel();
        return MediaItemMapper.map(list, new MediaClickedFunction(videosViewModel), this.state.showLoadMoreIndicator);
    }

}
