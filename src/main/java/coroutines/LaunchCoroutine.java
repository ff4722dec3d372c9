// Stand-in for kotlinx-coroutines' StandaloneCoroutine (a shrunk name; package-private in the library): the coroutine
// launch starts; an uncaught failure goes to the context's exception handler.
package coroutines;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public class LaunchCoroutine extends CoroutineBase<Unit> {
    public LaunchCoroutine(CoroutineContext parentContext, boolean active) {
        super(parentContext, true, active);
    }

    @Override
    protected boolean handleJobException(Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), exception);
        return true;
    }
}
