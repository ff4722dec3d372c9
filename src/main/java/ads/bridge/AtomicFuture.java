package ads.bridge;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.locks.LockSupport;

import atomics.AtomicAccessor;

/**
 * Guava's AbstractFuture: the result is set once, by compare-and-set through UnsafeAtomics, and the
 * threads parked in get() are then released. The fields keep the one-letter names UnsafeAtomics
 * looks up by reflection: j = value, k = listeners, l = waiters.
 */
public abstract class AtomicFuture<V> implements Future<V> {
    static final AtomicAccessor ATOMIC_HELPER = new UnsafeAtomics();
    /** Stands for a null result, since null in j means "not done". */
    static final Object NULL = new Object();

    /** The result: null while pending, else NULL, the value, a Failure or an Outcome (cancelled). */
    public volatile Object j;
    public volatile ListenerNode k;
    public volatile WaiterNode l;

    /** A computation that threw. */
    static final class Failure {
        final Throwable exception;

        Failure(Throwable exception) {
            this.exception = exception;
        }
    }

    public boolean set(V value) {
        if (ATOMIC_HELPER.casItem(this, null, value == null ? NULL : value)) {
            complete();
            return true;
        }
        return false;
    }

    public boolean setException(Throwable throwable) {
        if (ATOMIC_HELPER.casItem(this, null, new Failure(throwable))) {
            complete();
            return true;
        }
        return false;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        Object outcome = PendingFuture.detailedOutcomes
                ? new Outcome(mayInterruptIfRunning, new CancellationException("Future.cancel() was called."))
                : (mayInterruptIfRunning ? Outcome.TRUE : Outcome.FALSE);
        if (ATOMIC_HELPER.casItem(this, null, outcome)) {
            complete();
            return true;
        }
        return false;
    }

    @Override
    public boolean isDone() {
        return j != null;
    }

    @Override
    public boolean isCancelled() {
        return j instanceof Outcome;
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        try {
            return get(-1L, TimeUnit.NANOSECONDS);
        } catch (TimeoutException e) {
            throw new AssertionError(e);
        }
    }

    /** A negative timeout waits for ever. */
    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
        long deadline = timeout < 0 ? 0L : System.nanoTime() + unit.toNanos(timeout);
        Object value = j;
        if (value != null) {
            return doneValue(value);
        }
        WaiterNode node = new WaiterNode(true);
        WaiterNode head = l;
        while (head != WaiterNode.TOMBSTONE) {
            ATOMIC_HELPER.setNext(node, head);
            if (ATOMIC_HELPER.casHead(this, head, node)) {
                while (true) {
                    if (timeout < 0) {
                        LockSupport.park(this);
                    } else {
                        long remaining = deadline - System.nanoTime();
                        if (remaining <= 0) {
                            ATOMIC_HELPER.setThread(node, null);
                            throw new TimeoutException();
                        }
                        LockSupport.parkNanos(this, remaining);
                    }
                    if (Thread.interrupted()) {
                        // a node without a thread is skipped when the waiters are released
                        ATOMIC_HELPER.setThread(node, null);
                        throw new InterruptedException();
                    }
                    value = j;
                    if (value != null) {
                        return doneValue(value);
                    }
                }
            }
            head = l;
        }
        return doneValue(j);
    }

    @SuppressWarnings("unchecked")
    private V doneValue(Object value) throws ExecutionException {
        if (value instanceof Outcome) {
            CancellationException exception = new CancellationException("Task was cancelled.");
            exception.initCause(((Outcome) value).cause);
            throw exception;
        }
        if (value instanceof Failure) {
            throw new ExecutionException(((Failure) value).exception);
        }
        return value == NULL ? null : (V) value;
    }

    /** Releases every parked waiter, then runs the subclass's after-done step. */
    private void complete() {
        WaiterNode head;
        do {
            head = l;
        } while (!ATOMIC_HELPER.casHead(this, head, WaiterNode.TOMBSTONE));
        for (WaiterNode node = head; node != null; node = node.b) {
            Thread thread = node.a;
            if (thread != null) {
                ATOMIC_HELPER.setThread(node, null);
                LockSupport.unpark(thread);
            }
        }
        interruptIfRunning();
    }

    /** Guava's afterDone: runs once, when the result is set, failed or cancelled. */
    public void interruptIfRunning() {
    }

    /** Guava's pendingToString: what a pending future shows in toString; null for nothing. */
    public String describe() {
        return null;
    }

    @Override
    public String toString() {
        Object value = j;
        String status;
        if (value == null) {
            String info = describe();
            status = info == null ? "PENDING" : "PENDING, info=[" + info + "]";
        } else if (value instanceof Outcome) {
            status = "CANCELLED";
        } else if (value instanceof Failure) {
            status = "FAILURE, cause=[" + ((Failure) value).exception + "]";
        } else {
            status = "SUCCESS, result=[" + (value == NULL ? null : value) + "]";
        }
        return super.toString() + "[status=" + status + "]";
    }
}
