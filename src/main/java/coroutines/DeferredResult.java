// Stand-in for kotlinx.coroutines.Deferred (a shrunk name): the job async returns, which completes with a value.
package coroutines;

public interface DeferredResult<T> extends LaunchedJob {
}
