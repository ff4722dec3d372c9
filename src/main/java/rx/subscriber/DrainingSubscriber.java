package rx.subscriber;

import androidx.mediarouter.app.j_2;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import jf.e_2;

import org.reactivestreams.Subscription;

import te.c_2;

/**
 * The subscriber that accepts one value at a time, handles the backpressure and converts calls to
 * onError and onComplete into a terminal state drained by the downstream after the current upstream
 * value has been fully processed by it.
 */
public final class DrainingSubscriber<T> extends AtomicInteger implements c_2<T>, Subscription {

  public final ci.a_2<? super T> downstream;

  public final kf.b_2 errors;

  public final AtomicLong requested;

  public final AtomicReference<Subscription> subscription;

  public final AtomicBoolean subscribed;

  public volatile boolean done;

  public DrainingSubscriber(ci.a_2<? super T> actual) {
    this.downstream = actual;
    this.errors = new kf.b_2();
    this.requested = new AtomicLong();
    this.subscription = new AtomicReference<Subscription>();
    this.subscribed = new AtomicBoolean();
  }

  // Subscription from the upstream.
  @Override
  public final void e(Subscription subscription) {
    // Only the first onSubscribe is accepted. The downstream receives this subscriber before the
    // upstream is stored.
    if (subscribed.compareAndSet(false, true)) {
      downstream.e(this);
      e_2.l(this.subscription, requested, subscription);
    } else {
      // A second subscription cancels both the new and the current upstream, then signals an
      // error.
      subscription.cancel();
      cancel();
      b(new IllegalStateException("§2.12 violated: onSubscribe must be called at most once"));
    }
  }

  // Next value from the upstream.
  @Override
  public final void d(T item) {

    ci.a_2<? super T> a = downstream;
    kf.b_2 errors = this.errors;

    // The counter is 0 when idle and 1 while an item is delivered. Items arriving when it is
    // non-zero are dropped.
    if (get() == 0 && compareAndSet(0, 1)) {
      a.d(item);

      // A terminal event during delivery raises the counter to 2; decrementing leaves 1, so this
      // thread emits the terminal signal.
      if (decrementAndGet() == 0) {
        return;
      }

      Throwable ex = errors.b();
      if (ex != null) {
        a.b(ex);
      } else {
        a.a();
      }
    }
  }

  // Error from the upstream.
  @Override
  public final void b(Throwable throwable) {
    // Set first so that a later cancel leaves the upstream alone.
    done = true;

    ci.a_2<? super T> a = downstream;
    kf.b_2 errors = this.errors;

    // An error the container refuses is reported globally instead of downstream.
    if (errors.a(throwable)) {
      // Only the caller moving the counter from 0 emits; otherwise the delivering thread does
      // after its item.
      if (getAndIncrement() == 0) {
        a.b(errors.b());
      }
    } else {
      mf.a_2.b(throwable);
    }
  }

  // Completion from the upstream.
  @Override
  public final void a() {
    done = true;

    ci.a_2<? super T> a = downstream;
    kf.b_2 errors = this.errors;

    // Same hand-off as for errors: a delivering thread sees the count above 1 and completes for
    // us.
    if (getAndIncrement() == 0) {
      Throwable ex = errors.b();
      if (ex != null) {
        a.b(ex);
      } else {
        a.a();
      }
    }
  }

  @Override
  public final void request(long n) {
    // Zero or negative amounts cancel the upstream and end with an error.
    if (n <= 0L) {
      cancel();
      b(new IllegalArgumentException(j_2.b("§3.9 violated: positive request amount required but it was ", n)));
    } else {
      e_2.k(subscription, requested, n);
    }
  }

  @Override
  public final void cancel() {
    // Once a terminal event has arrived, cancel no longer touches the upstream.
    if (!done) {
      e_2.h(subscription);
    }
  }
}
