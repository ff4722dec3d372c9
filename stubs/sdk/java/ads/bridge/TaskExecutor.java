// Stand-in for the IMA ads SDK's shaded Guava ListeningExecutorService: submit gives a PendingResult.
package ads.bridge;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class TaskExecutor implements Executor {
    private final Executor executor;

    public TaskExecutor(Executor executor) {
        this.executor = executor;
    }

    public <V> PendingResult<V> submit(Callable<V> task) {
        PendingResult<V> result = new PendingResult<>(task);
        executor.execute(result);
        return result;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
