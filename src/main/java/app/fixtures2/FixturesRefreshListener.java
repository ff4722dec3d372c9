package app.fixtures2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.onesignal.b3_2;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import rxsingle.ErrorCallbackSingle;
import rxsingle.SuccessCallbackSingle;

import rxsubscriptions.Subscriptions;

/**
 * The owner must be a FixturesFragment; a() casts it without a check.
 */
public final class FixturesRefreshListener implements SwipeRefreshLayout.h_2, b3_2.t_2 {

    public final Object owner;
    
    public FixturesRefreshListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void a() {
        FixturesFragment fragment = (FixturesFragment) owner;
        FixturesFragment.FixturesFragmentCompanion companion = FixturesFragment.COMPANION;
        FixturesViewModel viewModel = fragment.viewModel;
        Single single = viewModel.loadMatches().g(viewModel.ioScheduler).d(viewModel.uiScheduler);
        ViewModelConsumer onSuccess = new ViewModelConsumer(viewModel, 0);
        SuccessCallbackSingle singleDoOnSuccess = new SuccessCallbackSingle<>(single, onSuccess);
        ResultConsumer onError = new ResultConsumer(viewModel, 0);
        Disposable disposable = Subscriptions.subscribe(
                new ErrorCallbackSingle<>(singleDoOnSuccess, onError),
                SecondErrorLogger.INSTANCE,
                Subscriptions.onSuccessStub);

        CompositeDisposable disposables = viewModel.getDisposables();
        // The subscription is tracked in the view model's disposables, alongside the polling one.
        disposables.c(disposable);
    } 
}
