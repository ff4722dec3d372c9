/*
 * Reacts to each new home ViewState: updates the refresh spinner and error text from the match
 * resource, then starts a background build of the rows and submits the result to the adapter.
 */
package home;

import android.widget.TextView;

import com.belralin.icutils.utils.RxUtilsKt;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.SerialDisposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import dotlayout.ViewUtils;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import extensions.ResourceExtensions;
import io.reactivex.rxkotlin.SubscribersKt;
import uk.co.tallevel.fli.birmingham.features.home.HomeViewModel;

public final class HomeStateObserver extends Lambda<Unit> implements Function1<HomeViewModel.ViewState, Unit> {
    public final HomeAdapter adapter;
    public final HomeFragment owner;
    /**
     * Holds the latest build; set disposes the previous one, so a slower build for an older state
     * cannot submit its rows after a newer state.
     */
    private final SerialDisposable pendingBuild = new SerialDisposable();

    public HomeStateObserver(HomeFragment homeFragment, HomeAdapter homeAdapter) {
        super(1);
        this.owner = homeFragment;
        this.adapter = homeAdapter;
    }

    @Override
    public final Unit invoke(HomeViewModel.ViewState viewState) {
        Intrinsics.checkNotNullParameter(viewState, "it");
        HomeFragment homeFragment = this.owner;
        HomeAdapter homeAdapter = this.adapter;
        // Spinner and error text depend only on the match resource, not on articles, videos or
        // PCBs.
        homeFragment.getBinding().swipeRefreshLayout.setRefreshing(ResourceExtensions.isLoadingStatus(viewState.matchResource));
        TextView textView = homeFragment.getBinding().errorTextView;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.errorTextView");
        ViewUtils.setVisible(textView, ResourceExtensions.isErrorStatus(viewState.matchResource), false);
        // Build errors go to CrashLogger.e and leave the adapter's list unchanged.
        Disposable subscribe = SubscribersKt.subscribeBy(RxUtilsKt.asSingleOnIo(new HomeItemsBuilder(viewState, homeFragment)), ThrowableLogReference.INSTANCE, new SubmitListAction(homeAdapter));
        this.pendingBuild.set(subscribe);
        CompositeDisposable compositeDisposable = homeFragment.getDisposables();
        Intrinsics.checkExpressionValueIsNotNull(compositeDisposable, "compositeDisposable");
        // Also kept in the fragment's composite, so disposing that composite cancels it too.
        compositeDisposable.add(subscribe);
        return Unit.INSTANCE;
    }
}
