package garremex;

import com.cysanix.opta.football.core.models.Match;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlinchecks.Intrinsics;

import rxcore.ReactiveSource;
import rxcore.SourceSubscriber;

import rxfunctions.ValueConsumer;

import rxhelpers.Functions;

import rxobservers.CallbackObserver;
import rxobservers.EmptyObserver;

import rxoperators.ConvertedSource;
import rxoperators.MappingSource;

import rxschedulers.SchedulerDefaults;

import rxscheduling.ObserveOnSource;
import rxscheduling.SubscribeOnSource;

import rxsubscribe.ActionAdapter;
import rxsubscribe.ConsumerAdapter;
import rxsubscribe.Subscriptions;

import uk.co.tallevel.fli.birmingham.features.match.master.GarreMexViewModel;

public final class MatchPollingConsumer implements ValueConsumer {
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
        viewModel.match.j(match);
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
            Observable observable = Observable.f(interval.longValue(), interval.longValue(), SchedulerDefaults.DEFAULT);

            // Each tick fetches the match and then its commentary for the same matchId.
            MatchFetchMapper mapper = new MatchFetchMapper(viewModel, it);

            MappingSource observable2 = new MappingSource<>(observable, mapper);

            CommentaryFetchMapper mapper2 = new CommentaryFetchMapper(viewModel, it);

            MappingSource observable21 = new MappingSource<>(observable2, mapper2);

            ConvertedSource flowable = new ConvertedSource<>(observable21);

            Scheduler ioScheduler = viewModel.ioScheduler;

            Objects.requireNonNull(ioScheduler, "scheduler is null");
            // Fetches run on ioScheduler and results arrive on mainScheduler.
            SubscribeOnSource subscribedSource = new SubscribeOnSource(flowable, ioScheduler);

            Scheduler mainScheduler = viewModel.mainScheduler;

            Objects.requireNonNull(mainScheduler, "scheduler is null");
            ReactiveSource source = new ObserveOnSource(subscribedSource, mainScheduler);

            ErrorLogReference onError = ErrorLogReference.INSTANCE;
            Subscriptions.OnNextStub onNext = Subscriptions.ON_NEXT_STUB;
            Subscriptions.OnCompleteStub onComplete = Subscriptions.ON_COMPLETE_STUB;
            Intrinsics.checkNotNull(onError, "onError");
            Intrinsics.checkNotNull(onComplete, "onComplete");
            Subscriptions.OnErrorStub onErrorStub = Subscriptions.ON_ERROR_STUB;
            SourceSubscriber subscriber;
            AtomicReference reference;
            if ((Object) onError == onErrorStub) {
                EmptyObserver emptyObserver = new EmptyObserver();
                subscriber = emptyObserver;
                reference = emptyObserver;
                source.subscribe(subscriber);
            } else if ((Object) onError == onErrorStub) {
                ActionAdapter completeAction = new ActionAdapter(onComplete);
                CallbackObserver observer = new CallbackObserver(completeAction);
                source.subscribe(observer);
                subscriber = observer;
                reference = observer;
            } else {
                Functions.EmptyAction emptyAction = Functions.EMPTY_ACTION;
                ConsumerAdapter errorConsumer = new ConsumerAdapter(onError);
                CallbackObserver observer = new CallbackObserver(errorConsumer, emptyAction);
                subscriber = observer;
                reference = observer;
                source.subscribe(subscriber);
            }
            // Only the most recent polling subscription is held in this field.
            viewModel.pollingDisposable = reference;
        }
    }
}
