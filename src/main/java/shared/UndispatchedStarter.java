// Stand-in for kotlinx-coroutines' UndispatchedKt (a shrunk name): starts a block in the current thread and returns its
// result, or COROUTINE_SUSPENDED.
package shared;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.intrinsics.UndispatchedKt;

public final class UndispatchedStarter {
    private UndispatchedStarter() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object startUndispatchedOrReturn(ScopeCoroutine coroutine, Object receiver, Function2 block) {
        return UndispatchedKt.startUndispatchedOrReturn(coroutine, receiver, block);
    }
}
