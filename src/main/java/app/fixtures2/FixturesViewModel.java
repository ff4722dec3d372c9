package app.fixtures2;

import androidx.lifecycle.MutableLiveData;

import app.fixtures.MatchesResponseMapper;
import app.fixtures.NonOptaRepository;

import app.resource.rx.CallbackDispatcher;
import app.resource.rx.ResourceCallbackDispatcher;
import app.resource.rx.ResultMapper;

import app.util2.BaseViewModel;

import com.cysanix.nonopta.fixtures.core.data.model.NonOptaMatchItem;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import rxfunctions.EmptyCallbacks;

import rxobservable.MappedObservable;
import rxobservable.ObservableCallbacks;

import rxsubscriptions.Subscriptions;

/**
 * Holds the fixtures state and refreshes it on a fixed interval for the life of the view model.
 */
public final class FixturesViewModel extends BaseViewModel {

    public final String clientId;
    public final NonOptaRepository repository;
    public final Scheduler ioScheduler;
    public final Scheduler uiScheduler;

    public final MutableLiveData<ResultState> stateLiveData = new MutableLiveData<>();
    /**
     * The same object as stateLiveData, so a write through either name reaches the same observers.
     */
    public final MutableLiveData<ResultState> state = this.stateLiveData;

    public final ResultState getCurrentState() {
        // Returns null if no value has been set yet; callers that copy the state need it to be
        // non-null.
        Object d = stateLiveData.getValue();
        return (ResultState) d;
    }

    public FixturesViewModel(String clientId, NonOptaRepository repository, Scheduler ioScheduler, Scheduler uiScheduler) {
        super();

        this.clientId = clientId;
        this.repository = repository;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;

        // Set the initial state and poll for matches every 30 seconds.
        this.state.j(new ResultState(null, 0, 3, null));

        TimeUnit unit = TimeUnit.SECONDS;

        // Both the first delay and the period are 30 seconds, running on ioScheduler.
        Observable observable = Observable.f(30L, 30L, ioScheduler).h(0L);

        ResultMapper tickMapper = new ResultMapper(this, 1);
        Observable scheduled = new MappedObservable<>(observable, tickMapper).j(ioScheduler).g(uiScheduler);

        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(this, 1);
        EmptyCallbacks.NoOpConsumer noOpConsumer = EmptyCallbacks.CONSUMER;
        EmptyCallbacks.NoOpAction noOpAction = EmptyCallbacks.ACTION;
        ObservableCallbacks subscribeProxy = new ObservableCallbacks<>(scheduled, callbackDispatcher, noOpConsumer, noOpAction);
        ResourceCallbackDispatcher resourceCallbackDispatcher = new ResourceCallbackDispatcher(this, 1);
        ObservableCallbacks doOnEach = new ObservableCallbacks<>(subscribeProxy, noOpConsumer, resourceCallbackDispatcher, noOpAction);
        ErrorLogger errorLogger = ErrorLogger.INSTANCE;
        // Errors that reach this subscriber go to ErrorLogger.
        Disposable disposable = Subscriptions.subscribeWithDefaults(doOnEach, errorLogger, null, 6);

        CompositeDisposable disposables = getDisposables();
        // Kept in the shared disposables so the polling subscription is tracked with the view
        // model.
        disposables.c(disposable);
    }


    /**
     * Loads matches for this view model's clientId; nothing is scheduled here, so callers choose
     * the threads.
     */
    public final Single<List<NonOptaMatchItem>> loadMatches() {
        NonOptaRepository localRepository = this.repository;
        String localClientId = this.clientId;
        // Throws NullPointerException if the view model was built without a repository.
        Objects.requireNonNull(localRepository);

        Single matches = localRepository.service.getMatches(localClientId)
                .c(new MatchesResponseMapper(localRepository));

        return matches
                .c(androidx.mediarouter.app.j_2.k);
    }
}
