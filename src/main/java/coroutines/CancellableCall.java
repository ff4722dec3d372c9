// Stand-in for kotlinx.coroutines.CancellableContinuation (a shrunk name).
package coroutines;

import kotlinx.coroutines.CancellableContinuation;

public interface CancellableCall<T> extends CancellableContinuation<T> {
}
