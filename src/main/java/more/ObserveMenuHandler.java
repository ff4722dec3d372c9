/*
 * Reacts to each new menu view state by building the row list in the background and submitting it
 * to the adapter. Each build is tracked so a newer state disposes the build still pending from the
 * previous one. Builds are also added to the fragment's disposables, so they end when those
 * disposables are cleared. Errors go to CrashLogger through ErrorReporter.
 */
package more;

import com.belralin.icutils.utils.RxUtilsKt;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.SerialDisposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import io.reactivex.rxkotlin.SubscribersKt;

import uk.co.tallevel.fli.birmingham.features.more.MoreViewModel;

public final class ObserveMenuHandler extends Lambda implements Function1 {
    public final MoreFragment fragment;
    public final MoreAdapter adapter;
    /**
     * Holds the latest build only; setting a new one disposes the previous subscription, so a
     * stale list cannot overwrite a newer one.
     */
    private final SerialDisposable pendingBuild = new SerialDisposable();

    @Override
    public final Object invoke(final Object o) {
        MoreViewModel.MoreViewState it = (MoreViewModel.MoreViewState) o;
        MoreFragment fragment = this.fragment;
        MoreAdapter adapter = this.adapter;
        // Builds the adapter items in the background and submits them to the adapter
        Disposable disposable = SubscribersKt.subscribeBy(
                RxUtilsKt.asSingleOnIo(new BuildMenuItems(it, fragment)), ErrorReporter.INSTANCE, new ListSubmitter(adapter));
        // Disposing the older build here means its success callback never runs if it has not
        // finished.
        this.pendingBuild.set(disposable);
        CompositeDisposable compositeDisposable =
                fragment.getDisposables();
        // Every build ever started is also added here, so the composite keeps growing with each
        // state and is emptied only when the fragment clears it.
        compositeDisposable.add(disposable);
        return Unit.INSTANCE;
    }

    public ObserveMenuHandler(final MoreFragment fragment, final MoreAdapter adapter) {
        super(1);
        this.fragment = fragment;
        this.adapter = adapter;
    }
}
