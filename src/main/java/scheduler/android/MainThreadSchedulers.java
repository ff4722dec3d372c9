package scheduler.android;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;

import java.util.Objects;

import io.reactivex.internal.util.ExceptionHelper;

/** Schedulers used to interact with the Android application main thread. */
public final class MainThreadSchedulers {

  public static final HandlerScheduler MAIN_THREAD;

  static {
    HandlerScheduler scheduler;
    try {
      scheduler = MainThreadHolder.MAIN_THREAD;
      if (scheduler == null) {
        throw new NullPointerException("Scheduler Callable returned null");
      }
    } catch (Throwable e) {
      throw ExceptionHelper.wrapOrThrow(e);
    }
    MAIN_THREAD = scheduler;
  }

  /**
   * A {@link Scheduler} which executes actions on the Android UI thread.
   */
  public static Scheduler mainThread() {
    HandlerScheduler scheduler = MAIN_THREAD;
    Objects.requireNonNull(scheduler, "scheduler == null");
    return scheduler;
  }

  /**
   * Bound to the main looper, so work runs on the UI thread whichever thread schedules it.
   */
  public static final class MainThreadHolder {
    public static final HandlerScheduler MAIN_THREAD = new HandlerScheduler(new Handler(Looper.getMainLooper()));
  }
}
