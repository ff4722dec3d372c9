// Stand-in for the IMA ads SDK's shaded Guava ListenableFuture: a future task that runs its listeners once done.
package ads.bridge;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

public final class PendingResult<V> extends FutureTask<V> {
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean finished;

    public PendingResult(Callable<V> task) {
        super(task);
    }

    public void addListener(Runnable listener, Executor executor) {
        synchronized (listeners) {
            if (!finished) {
                listeners.add(() -> executor.execute(listener));
                return;
            }
        }
        executor.execute(listener);
    }

    @Override
    protected void done() {
        List<Runnable> toRun;
        synchronized (listeners) {
            finished = true;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        // If one listener's executor throws, the remaining listeners never run here, whereas
        // Guava's ExecutionList catches and logs each listener's RuntimeException.
        for (Runnable listener : toRun) {
            listener.run();
        }
    }
}
