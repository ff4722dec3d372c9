// Stand-in for kotlinx.coroutines.CoroutineScope (a shrunk name): the scope launch and async start coroutines in.
package coroutines;

import kotlinx.coroutines.CoroutineScope;

public interface LaunchScope extends CoroutineScope {
}
