package app.media;

import android.widget.TextView;

import com.belralin.icutils.utils.RxUtilsKt;
import com.cysanix.network2.core.resource.Resource;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import functions.Lambda;

import rx.Subscriptions;

import app.media2.MediaAdapter;

import dotlayout.ViewUtils;

import material.shape.NotificationHelper;

import uk.co.tallevel.fli.birmingham.features.videos.VideosViewModel;

public final class MediaStateHandler extends Lambda implements Function1 {

    public final MediaFragment fragment;
    public final MediaAdapter adapter;

    public MediaStateHandler(final MediaFragment fragment, final MediaAdapter adapter) {
        super(1);
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object obj) {
        VideosViewModel.VideosViewState videosViewState = (VideosViewModel.VideosViewState)obj;
        MediaFragment mediaFragment = this.fragment;
        MediaAdapter mediaAdapter = this.adapter;
        MediaFragment.Companion companion = MediaFragment.Companion;
        // The spinner shows only when the status is success and no load-more indicator is shown.
        mediaFragment.getBinding().swipeRefreshLayout.setRefreshing(NotificationHelper.isSuccessStatus(videosViewState.videos) && !videosViewState.showLoadMoreIndicator);
        TextView textView = mediaFragment.getBinding().errorTextView;
        // The error text is only shown when loading failed and there is nothing to display
        boolean z = false;
        if (NotificationHelper.isErrorStatus(videosViewState.videos)) {
            Resource resource = videosViewState.videos;
            // A null resource or null data counts as empty, so the error text can still appear.
            Collection collection = null;
            if (resource != null) {
                collection = (List) resource.data;
            }
            if (collection == null || collection.isEmpty()) {
                z = true;
            }
        }
        ViewUtils.setViewVisible(textView, z, false);
        // Mapping runs off the main thread through asSingleOnIo. Errors go to CrashLogger, and the
        // mapped list goes to the adapter.
        Disposable d = Subscriptions.subscribe(RxUtilsKt.asSingleOnIo(new MediaListProvider(videosViewState, mediaFragment)), ErrorLogFunction.INSTANCE, new SubmitListHandler(mediaAdapter));
        // The subscription is added to the fragment's lifecycle CompositeDisposable, so it is
        // disposed with that lifecycle.
        CompositeDisposable compositeDisposable = (CompositeDisposable)mediaFragment.lifecycleDisposable.getValue(mediaFragment, MediaFragment.delegatedProperties[1]);
        compositeDisposable.add(d);
        return Unit.INSTANCE;
    }
}
