/*
 * Wraps a Callable in a SyncState and runs it through run(). interruptIfRunning can interrupt the
 * thread that is running it. Both run and interruptIfRunning clear sync at the end, so describe
 * afterwards falls back to the superclass text.
 */
package ads.bridge;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.locks.LockSupport;

public final class TaskFuture extends AbstractTask
        implements RunnableFuture, TaskHandle {

    /** The underlying task; nulled out after running. */
    public volatile SyncState sync;

    public TaskFuture(Callable callable) {
        this.sync = new SyncState<>(this, callable);
    }

    /** Interrupts the thread running the task when the outcome's flag is set. */
    @Override
    public final void interruptIfRunning() {
        Object p = this.j;
        if (p instanceof Outcome && ((Outcome) p).flag) {
            SyncState endpoint = this.sync;
            if (endpoint != null) {
                Runnable s = (Runnable) endpoint.get();
                // Only a Thread recorded in the SyncState can be interrupted. The compareAndSet to
                // INTERRUPTING ensures that one caller, and only one, performs the interrupt.
                if (s instanceof Thread && endpoint.compareAndSet(s, SyncState.INTERRUPTING)) {
                    try {
                        ((Thread) s).interrupt();
                    } finally {
                        // DONE is set even if interrupt throws. If the previous state was WAITER,
                        // the recorded thread is unparked.
                        if ((Runnable) endpoint.getAndSet(SyncState.DONE) == SyncState.WAITER) {
                            LockSupport.unpark((Thread) s);
                        }
                    }
                }
            }
        }
        sync = null;
    }

    @Override
    public final String describe() {
        SyncState runnable = sync;
        if (runnable != null) {
            String s = String.valueOf(runnable);
            int length = s.length();
            // The builder capacity is the task text length plus 7, which is the six characters of
            // "task=[" plus the closing "]".
            return androidx.fragment.app.j0_2.c(new StringBuilder(length + 7), "task=[", s, "]");
        }
        return super.describe();
    }

    @Override
    public final void run() {
        SyncState current = this.sync;
        if (current != null) {
            current.run();
        }
        // Clearing sync after the run means a later interruptIfRunning or describe no longer sees
        // the finished task.
        this.sync = null;
    }

}
