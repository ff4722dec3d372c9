// Stand-in for kotlinx-coroutines' DeferredCoroutine (a shrunk name; package-private in the library): the coroutine
// async starts.
package coroutines;

import kotlin.coroutines.CoroutineContext;

public class AsyncCoroutine<T> extends CoroutineBase<T> implements DeferredResult<T> {
    public AsyncCoroutine(CoroutineContext parentContext, boolean active) {
        super(parentContext, true, active);
    }
}
