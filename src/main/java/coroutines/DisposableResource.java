// Stand-in for kotlinx.coroutines.DisposableHandle (a shrunk name): something released on cancellation.
package coroutines;

import kotlinx.coroutines.DisposableHandle;

public interface DisposableResource extends DisposableHandle {
}
