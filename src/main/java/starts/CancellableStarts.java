// Stand-in for kotlinx-coroutines' CancellableKt (a shrunk name): starts a block through its dispatcher, cancellably.
package starts;

import coroutines.DispatchedCallCoroutine;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.intrinsics.CancellableKt;

public final class CancellableStarts {
    private CancellableStarts() {
    }

    // The library's start takes no cancellation callback; the only caller passes null.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void startCancellable(Function2 block, DispatchedCallCoroutine receiver, DispatchedCallCoroutine completion, Function1 onCancellation) {
        CancellableKt.startCoroutineCancellable(block, receiver.coroutine, completion.coroutine);
    }
}
