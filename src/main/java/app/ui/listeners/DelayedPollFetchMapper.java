/*
 * Maps an auth token to an Observable that waits and then fetches a poll. A timer fires once,
 * after 20 seconds when useDelay is set and at once otherwise, and its tick is flat-mapped through
 * PollFetchMapper into a Single for the same owner, token and pollId. The timer runs on a fresh
 * thread from Schedulers.newThread, so the fetch starts off the caller's thread.
 */
package app.ui.listeners;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class DelayedPollFetchMapper implements Function {
    public final boolean useDelay;
    public final BridgePollFragmentViewModel owner;
    public final String pollId;

    public DelayedPollFetchMapper(boolean z, BridgePollFragmentViewModel bridgePollFragmentViewModel, String str) {
        this.useDelay = z;
        this.owner = bridgePollFragmentViewModel;
        this.pollId = str;
    }

    @Override
    public final Object apply(Object obj) {
        boolean z = this.useDelay;
        BridgePollFragmentViewModel bridgePollFragmentViewModel = this.owner;
        String str = this.pollId;
        String str2 = (String) obj;
        Intrinsics.checkNotNullParameter(bridgePollFragmentViewModel, "this$0");
        Intrinsics.checkNotNullParameter(str, "$pollId");
        Intrinsics.checkNotNullParameter(str2, "authToken");
        // The delay in seconds stays 0 unless useDelay is true, in which case it becomes 20.
        long j = 0;
        if (z) {
            j = 20;
        }
        TimeUnit timeUnit = TimeUnit.SECONDS;
        Scheduler newThread = Schedulers.newThread();
        Objects.requireNonNull(timeUnit, "unit is null");
        Objects.requireNonNull(newThread, "scheduler is null");
        return Observable.timer(j, timeUnit, newThread).flatMapSingle(new PollFetchMapper(bridgePollFragmentViewModel, str2, str));
    }
}
