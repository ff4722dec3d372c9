/*
 * Renders each videos view state: it sets the refresh spinner and the error text directly, then
 * builds the adapter list asynchronously. MediaListProvider produces the rows, SubmitListHandler
 * hands them to the adapter, and ErrorLogFunction logs failures. Each build subscription is
 * tracked both here and in the fragment's disposables.
 */
package app.media;

import android.widget.TextView;

import com.belralin.icutils.utils.RxUtilsKt;
import com.cysanix.network2.core.resource.Resource;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.SerialDisposable;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import io.reactivex.rxkotlin.SubscribersKt;

import app.media2.MediaAdapter;

import dotlayout.ViewUtils;

import extensions.ResourceExtensions;

import uk.co.tallevel.fli.birmingham.features.videos.VideosViewModel;

public final class MediaStateHandler extends Lambda<Unit> implements Function1<VideosViewModel.ViewState, Unit> {

    public final MediaFragment fragment;
    public final MediaAdapter adapter;
    /**
     * Holds the latest build subscription; set disposes the previous one, so an older state's
     * build that has not yet finished can't submit its list after a newer state's.
     */
    private final SerialDisposable pendingBuild = new SerialDisposable();

    public MediaStateHandler(final MediaFragment fragment, final MediaAdapter adapter) {
        super(1);
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public final Unit invoke(VideosViewModel.ViewState obj) {
        VideosViewModel.ViewState videosViewState = (VideosViewModel.ViewState)obj;
        MediaFragment mediaFragment = this.fragment;
        MediaAdapter mediaAdapter = this.adapter;
        MediaFragment.Companion companion = MediaFragment.Companion;
        // The spinner shows only while loading and no load-more indicator is shown.
        mediaFragment.getBinding().swipeRefreshLayout.setRefreshing(ResourceExtensions.isLoadingStatus(videosViewState.videos) && !videosViewState.showLoadMoreIndicator);
        TextView textView = mediaFragment.getBinding().errorTextView;
        // The error text is only shown when loading failed and there is nothing to display
        boolean z = false;
        if (ResourceExtensions.isErrorStatus(videosViewState.videos)) {
            Resource resource = videosViewState.videos;
            Collection collection = null;
            if (resource != null) {
                collection = (List) resource.data;
            }
            // Example: an error with three items already loaded keeps the text hidden and the list
            // visible, while an error with null or empty data shows it.
            if (collection == null || collection.isEmpty()) {
                z = true;
            }
        }
        ViewUtils.setVisible(textView, z, false);
        Disposable d = SubscribersKt.subscribeBy(RxUtilsKt.asSingleOnIo(new MediaListProvider(videosViewState, mediaFragment)), ErrorLogFunction.INSTANCE, new SubmitListHandler(mediaAdapter));
        this.pendingBuild.set(d);
        CompositeDisposable compositeDisposable = mediaFragment.getDisposables();
        // Also added to the fragment's composite, so disposing the fragment's disposables cancels
        // a build that is still running.
        compositeDisposable.add(d);
        return Unit.INSTANCE;
    }
}
