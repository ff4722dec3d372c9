/*
 * Turns each timer tick into a Single that runs PollTokenFetchCoroutine for the stored owner, auth
 * token and poll id. DelayedPollFetchMapper builds one of these per token and applies it through
 * flatMapSingle.
 */
package app.ui.listeners;

import io.reactivex.functions.Function;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.rx2.RxSingleKt;

public final class PollFetchMapper implements Function {
    public final BridgePollFragmentViewModel owner;
    public final String authToken;
    public final String pollId;

    public PollFetchMapper(BridgePollFragmentViewModel bridgePollFragmentViewModel, String str, String str2) {
        this.owner = bridgePollFragmentViewModel;
        this.authToken = str;
        this.pollId = str2;
    }

    @Override
    public final Object apply(Object obj) {
        BridgePollFragmentViewModel bridgePollFragmentViewModel = this.owner;
        String str = this.authToken;
        String str2 = this.pollId;
        // The tick value itself is only null-checked, so every tick starts the same fetch.
        Long l = (Long) obj;
        Intrinsics.checkNotNullParameter(bridgePollFragmentViewModel, "this$0");
        Intrinsics.checkNotNullParameter(str, "$authToken");
        Intrinsics.checkNotNullParameter(str2, "$pollId");
        Intrinsics.checkNotNullParameter(l, "it");
        // rxSingle with EmptyCoroutineContext starts the coroutine when the Single is subscribed
        // and emits its result.
        return RxSingleKt.rxSingle(EmptyCoroutineContext.INSTANCE, new PollTokenFetchCoroutine(bridgePollFragmentViewModel, str, str2, null));
    }
}
