// Stand-in for kotlinx-coroutines' ScopeCoroutine (a shrunk name): the coroutine withContext runs a block in when the
// context is unchanged.
package scopes;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ScopeCoroutine;

public class ScopedCall<T> extends ScopeCoroutine<T> {
    public ScopedCall(CoroutineContext context, Continuation<? super T> callback) {
        super(context, callback);
    }
}
