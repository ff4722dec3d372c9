/*
 * Lets RxJava schedule work on an Android Handler's looper thread. scheduleDirect and
 * HandlerWorker.schedule both wrap the task in a DelayedRunnable, post it as a delayed Message,
 * and return it as the Disposable that removes it. A worker stamps its messages with itself as
 * token, so one dispose drops all its pending tasks. After disposal, a worker returns
 * EmptyDisposable without posting.
 */
package scheduler.android;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import io.reactivex.internal.disposables.EmptyDisposable;

import io.reactivex.plugins.RxJavaPlugins;

public final class HandlerScheduler extends Scheduler {
  public final Handler handler;

  public HandlerScheduler(Handler handler) {
    this.handler = handler;
  }

  @Override public final Worker createWorker() {
    // Workers from createWorker never post asynchronous messages.
    return new HandlerWorker(handler, false);
  }

  @SuppressLint("NewApi")
  @Override public final Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
    if (run == null) throw new NullPointerException("run == null");
    if (unit == null) throw new NullPointerException("unit == null");

    DelayedRunnable delayedRunnable = new DelayedRunnable(handler, run);

    Message message = Message.obtain(handler, delayedRunnable);

    // The delay is truncated to whole milliseconds, so 500 microseconds becomes 0 and the task
    // runs on the next loop pass.
    handler.sendMessageDelayed(message, unit.toMillis(delay));
    return delayedRunnable;
  }

  /**
   * Wraps a single posted task. A Throwable from the task is passed to RxJavaPlugins.onError.
   */
  public static final class DelayedRunnable implements Runnable, Disposable {
    public final Handler handler;
    public final Runnable runnable;

    public volatile boolean disposed;

    public DelayedRunnable(Handler handler, Runnable runnable) {
      this.handler = handler;
      this.runnable = runnable;
    }

    @Override public final void dispose() {
      // This removes pending messages whose callback is this object. Once the task has run, it has
      // no effect beyond the flag.
      handler.removeCallbacks(this);
      disposed = true;
    }

    @Override public boolean isDisposed() {
      return disposed;
    }

    @Override public final void run() {
      try {
        runnable.run();
      } catch (Throwable t) {
        RxJavaPlugins.onError(t);
      }
    }
  }

  public static final class HandlerWorker extends Worker {
    public final Handler handler;
    public final boolean async;

    /**
     * Volatile, so a dispose on another thread is seen by schedule on this one.
     */
    public volatile boolean disposed;

    public HandlerWorker(Handler handler, boolean async) {
      this.handler = handler;
      this.async = async;
    }

    @SuppressLint("NewApi")
    @Override
    public final Disposable schedule(Runnable run, long delay, TimeUnit unit) {
      if (run == null) throw new NullPointerException("run == null");
      if (unit == null) throw new NullPointerException("unit == null");

      if (disposed) {
        return EmptyDisposable.INSTANCE;
      }

      DelayedRunnable delayedRunnable = new DelayedRunnable(handler, run);
      Message message = Message.obtain(handler, delayedRunnable);
      message.obj = this; // Used as token for batch disposal of this worker's runnables.

      if (async) {
        // Asynchronous messages are not held back by synchronization barriers in the looper's
        // queue.
        message.setAsynchronous(true);
      }

      handler.sendMessageDelayed(message, unit.toMillis(delay));

      // Re-check disposed state for removing in case we were racing a call to dispose().
      if (disposed) {
        handler.removeCallbacks(delayedRunnable);
        return EmptyDisposable.INSTANCE;
      }

      return delayedRunnable;
    }

    /**
     * The flag is set before removal, so a schedule call racing with this either sees it at its
     * first check or removes its own message at the re-check.
     */
    @Override public final void dispose() {
      disposed = true;
      // Remove any pending runnables.
      handler.removeCallbacksAndMessages(this);
    }

    @Override public boolean isDisposed() {
      return disposed;
    }
  }
}
