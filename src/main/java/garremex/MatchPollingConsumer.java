/*
 * Receives a loaded match and publishes it to the view model. For fixture or live status it starts
 * periodic polling, where each tick fetches the match through MatchFetchMapper and then its
 * commentary through CommentaryFetchMapper. Errors are logged and the chain resubscribes; the
 * subscription is stored in pollingDisposable and added to the view model's disposables.
 */
package garremex;

import com.cysanix.opta.football.core.models.Match;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

import uk.co.tallevel.fli.birmingham.features.match.master.GarreMexViewModel;

public final class MatchPollingConsumer implements Consumer<Object> {
    public final GarreMexViewModel viewModel;

    public final String matchId;

    public MatchPollingConsumer(GarreMexViewModel viewModel, String matchId) {
        this.viewModel = viewModel;
        this.matchId = matchId;
    }

    @Override
    public final void accept(Object p0) {
        GarreMexViewModel viewModel = this.viewModel;
        String it = this.matchId;
        Match match = (Match) p0;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(it, "$matchId");
        // setValue is a main-thread call in LiveData, unlike the postValue used by
        // StatusRefreshConsumer on polling threads.
        viewModel.match.setValue(match);
        String status = match.getStatus();
        // Upcoming matches are polled less often than live ones; other states are not polled
        Long interval;
        if (Intrinsics.areEqual(status, "fixture")) {
            interval = 30L;
        } else if (Intrinsics.areEqual(status, "live")) {
            interval = 10L;
        } else {
            interval = null;
        }
        if (interval != null) {
            TimeUnit unit = TimeUnit.SECONDS;
            // The first tick comes after one full interval, not at once. For a live match, ticks
            // fire at 10 s, 20 s, 30 s and so on, on the computation scheduler.
            Observable observable = Observable.interval(interval.longValue(), interval.longValue(), unit, Schedulers.computation());
            MatchFetchMapper mapper = new MatchFetchMapper(viewModel, it);
            Observable observable2 = observable.flatMapSingle(mapper);
            CommentaryFetchMapper mapper2 = new CommentaryFetchMapper(viewModel, it);
            Observable observable21 = observable2.flatMapSingle(mapper2);
            // doOnError logs each failure, then retry() with no limit resubscribes, restarting the
            // interval. ignoreElements drops the commentary results, whose effects happen in the
            // doOnSuccess hooks.
            Completable flowable = observable21.doOnError(ErrorLogReference.INSTANCE::invoke).retry().ignoreElements();
            Scheduler ioScheduler = viewModel.ioScheduler;
            Objects.requireNonNull(ioScheduler, "scheduler is null");
            Completable subscribedSource = flowable.subscribeOn(ioScheduler);
            Scheduler mainScheduler = viewModel.mainScheduler;
            Objects.requireNonNull(mainScheduler, "scheduler is null");
            Completable source = subscribedSource.observeOn(mainScheduler);
            ErrorLogReference onError = ErrorLogReference.INSTANCE;
            Disposable reference = SubscribersKt.subscribeBy(source, onError, () -> Unit.INSTANCE);
            // Stored so the view model can reach the current polling subscription.
            viewModel.pollingDisposable = reference;
            // Held by the view model too, so polling stops when the screen's view model is cleared.
            viewModel.getDisposables().add(reference);
        }
    }
}
