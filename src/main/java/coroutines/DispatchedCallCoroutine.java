// Stand-in for kotlinx-coroutines' DispatchedCoroutine (a shrunk name; final in the library, so held, not extended):
// the coroutine withContext dispatches to another dispatcher; getResult is the value or COROUTINE_SUSPENDED.
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.DispatchedCoroutine;

public final class DispatchedCallCoroutine<T> {
    public final DispatchedCoroutine<T> coroutine;

    public DispatchedCallCoroutine(CoroutineContext context, Continuation<? super T> callback) {
        coroutine = new DispatchedCoroutine<>(context, callback);
    }

    public Object getResult() {
        return coroutine.getResult$kotlinx_coroutines_core();
    }
}
