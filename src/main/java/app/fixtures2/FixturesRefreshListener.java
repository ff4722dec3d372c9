/*
 * Handles a swipe-to-refresh by running one loadMatches call on the view model's io scheduler and
 * delivering the result on its ui scheduler. A non-empty list is stored with result code 1 and an
 * empty one with 4. A failure keeps the previous list, sets code 2 and is logged. The subscription
 * joins the view model's disposables, so it is disposed together with the view model.
 */
package app.fixtures2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.cysanix.nonopta.fixtures.core.data.model.NonOptaMatchItem;

import java.util.List;

import io.reactivex.internal.functions.Functions;

public final class FixturesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Typed as Object but cast to FixturesFragment in onRefresh; any other owner throws
     * ClassCastException there.
     */
    public final Object owner;
    
    public FixturesRefreshListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onRefresh() {
        FixturesFragment fragment = (FixturesFragment) owner;
        FixturesFragment.FixturesFragmentCompanion companion = FixturesFragment.COMPANION;
        FixturesViewModel viewModel = fragment.viewModel;
        Single<List<NonOptaMatchItem>> single = viewModel.loadMatches().subscribeOn(viewModel.ioScheduler).observeOn(viewModel.uiScheduler);
        // observeOn comes before doOnSuccess, so setValue runs on the ui scheduler;
        // LiveData.setValue must be called on the main thread.
        Single<List<NonOptaMatchItem>> singleDoOnSuccess = single.doOnSuccess(matches -> viewModel.stateLiveData.setValue(viewModel.getCurrentState().copy(matches, matches.isEmpty() ? 4 : 1)));
        // The success consumer does nothing because doOnSuccess has already written the state; the
        // error consumer only logs, after doOnError has set code 2.
        Disposable disposable = singleDoOnSuccess
                .doOnError(error -> viewModel.stateLiveData.setValue(viewModel.getCurrentState().copy(viewModel.getCurrentState().result, 2)))
                .subscribe(Functions.emptyConsumer(), SecondErrorLogger.INSTANCE::invoke);

        CompositeDisposable disposables = viewModel.getDisposables();
        disposables.add(disposable);
    } 
}
