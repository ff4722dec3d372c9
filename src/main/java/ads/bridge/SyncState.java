package ads.bridge;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.LockSupport;

/**
 * Guava's InterruptibleTask for a TaskFuture: holds the thread running the callable (null before
 * it starts, DONE after), so that cancelling can interrupt that thread, and only it.
 */
public final class SyncState<V> extends AtomicReference<Runnable> implements Runnable {
    private static final class Marker implements Runnable {
        private final String name;

        Marker(String name) {
            this.name = name;
        }

        @Override
        public void run() {
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public static final Runnable DONE = new Marker("DONE");
    /** Set while another thread interrupts the runner. */
    public static final Runnable INTERRUPTING = new Marker("INTERRUPTING");
    /** Set by the runner when it parks until that interrupt is over. */
    public static final Runnable WAITER = new Marker("WAITER");

    private final AtomicFuture<V> future;
    private final Callable<V> callable;

    public SyncState(AtomicFuture<V> future, Callable<V> callable) {
        this.future = future;
        this.callable = callable;
    }

    @Override
    public void run() {
        Thread currentThread = Thread.currentThread();
        if (!compareAndSet(null, currentThread)) {
            return;
        }
        boolean run = !future.isDone();
        V result = null;
        Throwable error = null;
        try {
            if (run) {
                result = callable.call();
            }
        } catch (Throwable t) {
            error = t;
        } finally {
            if (!compareAndSet(currentThread, DONE)) {
                // a cancel is interrupting this thread: wait until it has finished
                while (true) {
                    Runnable state = get();
                    if (state == INTERRUPTING) {
                        compareAndSet(INTERRUPTING, WAITER);
                    } else if (state == WAITER) {
                        LockSupport.park(this);
                    } else {
                        break;
                    }
                }
            }
            if (run) {
                if (error == null) {
                    future.set(result);
                } else {
                    future.setException(error);
                }
            }
        }
    }

    @Override
    public String toString() {
        return String.valueOf(callable);
    }
}
