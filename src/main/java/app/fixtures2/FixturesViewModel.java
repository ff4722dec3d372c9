/*
 * Keeps the match list state for one client id and refreshes it on a timer. The constructor seeds
 * an empty ResultState and then polls: one tick at once and then every 30 seconds on the io
 * scheduler. Each tick loads, sorts and stores the matches with code 1, or 4 when the list is
 * empty, or 2 on failure. loadMatches is also reused by the refresh listener. Subscriptions go
 * into BaseViewModel's disposables.
 */
package app.fixtures2;

import androidx.lifecycle.MutableLiveData;

import app.fixtures.MatchesResponseMapper;
import app.fixtures.NonOptaRepository;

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

import io.reactivex.internal.functions.Functions;

import kotlin.collections.CollectionsKt;

public final class FixturesViewModel extends BaseViewModel {

    public final String clientId;
    public final NonOptaRepository repository;
    public final Scheduler ioScheduler;
    public final Scheduler uiScheduler;

    public final MutableLiveData<ResultState> stateLiveData = new MutableLiveData<>();
    /**
     * Same object as stateLiveData under a second name; the fragment observes state while writers
     * call setValue on stateLiveData.
     */
    public final MutableLiveData<ResultState> state = this.stateLiveData;

    /**
     * Can only be null before the constructor's first setValue; the copy calls elsewhere assume it
     * is non-null.
     */
    public final ResultState getCurrentState() {
        return stateLiveData.getValue();
    }

    public FixturesViewModel(String clientId, NonOptaRepository repository, Scheduler ioScheduler, Scheduler uiScheduler) {
        super();

        this.clientId = clientId;
        this.repository = repository;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;

        // Set the initial state and poll for matches every 30 seconds.
        this.state.setValue(new ResultState());

        TimeUnit unit = TimeUnit.SECONDS;

        // startWith(0L) emits a tick at once, so the first load does not wait 30 seconds.
        Observable<Long> observable = Observable.interval(30L, 30L, unit, ioScheduler).startWith(0L);

        // flatMapMaybe subscribes to each tick's load without waiting for the previous one, so a
        // load slower than 30 seconds can overlap the next. onErrorComplete turns a failed load
        // into an empty completion after setting code 2 and logging, so the interval stream keeps
        // running.
        Observable<List<NonOptaMatchItem>> scheduled = observable.flatMapMaybe(tick -> loadMatches().toMaybe()
                .observeOn(uiScheduler)
                .doOnError(error -> stateLiveData.setValue(getCurrentState().copyWith(getCurrentState().matches, 2)))
                .doOnError(ErrorLogger.INSTANCE::invoke)
                .onErrorComplete()).subscribeOn(ioScheduler).observeOn(uiScheduler);

        Observable<List<NonOptaMatchItem>> doOnEach = scheduled
                .doOnNext(matches -> stateLiveData.setValue(getCurrentState().copyWith(matches, matches.isEmpty() ? 4 : 1)))
                .doOnError(error -> stateLiveData.setValue(getCurrentState().copyWith(getCurrentState().matches, 2)));
        ErrorLogger errorLogger = ErrorLogger.INSTANCE;
        Disposable disposable = doOnEach.subscribe(Functions.emptyConsumer(), errorLogger::invoke);

        CompositeDisposable disposables = getDisposables();
        disposables.add(disposable);
    }


    /**
     * Returns a cold Single: nothing is requested until it is subscribed, and each subscription
     * performs a new getMatches call for clientId.
     */
    public final Single<List<NonOptaMatchItem>> loadMatches() {
        NonOptaRepository localRepository = this.repository;
        String localClientId = this.clientId;
        // Throws NullPointerException here if the view model was built with a null repository.
        Objects.requireNonNull(localRepository);

        Single<List<NonOptaMatchItem>> matches = localRepository.service.getMatches(localClientId)
                .map(new MatchesResponseMapper(localRepository));

        // sortedWith returns a new list ordered by MatchDateComparator, with the earliest date
        // first.
        return matches
                .map(list -> CollectionsKt.sortedWith(list, new MatchDateComparator<>()));
    }
}
