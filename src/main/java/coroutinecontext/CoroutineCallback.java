// Stand-in for kotlin.coroutines.Continuation (a shrunk name): a continuation whose context is an ExecutionContext.
package coroutinecontext;

import kotlin.coroutines.Continuation;

public interface CoroutineCallback<T> extends Continuation<T> {
    @Override
    ExecutionContext getContext();
}
