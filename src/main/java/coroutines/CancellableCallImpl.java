// Stand-in for kotlinx-coroutines' CancellableContinuationImpl (a shrunk name): the real one under the used name.
package coroutines;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public class CancellableCallImpl<T> extends CancellableContinuationImpl<T> implements CancellableCall<T> {
    public CancellableCallImpl(Continuation<? super T> delegate, int resumeMode) {
        super(delegate, resumeMode);
    }

    public boolean resetReusableState() {
        return resetStateReusable();
    }
}
