/*
 * Reacts to one-off UI events from the videos view model by showing a snackbar with the load-more
 * error text, anchored to the binding's snackBarAnchor view.
 */
package app.media;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import uk.co.tallevel.fli.birmingham.features.videos.VideosViewModel;

import dotlayout.ViewUtils;

public final class LoadMoreErrorHandler extends Lambda<Unit> implements Function1<VideosViewModel.VideosUiEvent, Unit> {

    public final MediaFragment fragment;

    public LoadMoreErrorHandler(MediaFragment mediaFragment) {
        super(1);
        this.fragment = mediaFragment;
    }

    @Override
    public final Unit invoke(VideosViewModel.VideosUiEvent obj) {
        VideosViewModel.VideosUiEvent videosUiEvent = (VideosViewModel.VideosUiEvent)obj;
        MediaFragment fragment = this.fragment;
        MediaFragment.Companion companion = MediaFragment.Companion;
        // Only an event equal to VideosUiEventNone.INSTANCE shows the snackbar; any other event
        // returns Unit with no effect.
        if (Objects.equals(videosUiEvent, VideosViewModel.VideosUiEvent.VideosUiEventNone.INSTANCE)) {
            String string = fragment.getString(uk.co.tallevel.fli.birmingham.R.string.media_load_more_error);
            ViewUtils.showSnackbar(fragment, string, fragment.getBinding().snackBarAnchor);
        }
        return Unit.INSTANCE;
    }
}
