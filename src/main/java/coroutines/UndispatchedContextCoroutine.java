// Stand-in for kotlinx-coroutines' UndispatchedCoroutine (a shrunk name; final in the library): the coroutine withContext
// starts undispatched when only the thread context changes.
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ScopeCoroutine;

public class UndispatchedContextCoroutine<T> extends ScopeCoroutine<T> {
    public UndispatchedContextCoroutine(CoroutineContext context, Continuation<? super T> callback) {
        super(context, callback);
    }
}
