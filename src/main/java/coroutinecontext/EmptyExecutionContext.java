// Stand-in for kotlin.coroutines.EmptyCoroutineContext (a shrunk name): the empty context as an ExecutionContext.
package coroutinecontext;

import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyExecutionContext {
    public static final ExecutionContext INSTANCE = ExecutionContext.of(EmptyCoroutineContext.INSTANCE);

    private EmptyExecutionContext() {
    }
}
