/*
 * Wraps a downstream Subscriber so its signals never overlap. The inherited integer counts work in
 * progress: onNext delivers only from zero, and a terminal that raises it during delivery is sent
 * by that onNext. After any terminal the count never returns to zero, so later values are dropped.
 * Errors gather in an AtomicThrowable, and requests made before the upstream arrives wait in
 * requested.
 */
package rx.subscriber;

import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import io.reactivex.FlowableSubscriber;

/**
 * The subscriber that accepts one value at a time, handles the backpressure and converts calls to
 * onError and onComplete into a terminal state drained by the downstream after the current upstream
 * value has been fully processed by it.
 */
public final class DrainingSubscriber<T> extends AtomicInteger implements FlowableSubscriber<T>, Subscription {

  public final Subscriber<? super T> downstream;

  public final AtomicThrowable errors;

  public final AtomicLong requested;

  public final AtomicReference<Subscription> subscription;

  public final AtomicBoolean subscribed;

  public volatile boolean done;

  public DrainingSubscriber(Subscriber<? super T> actual) {
    this.downstream = actual;
    this.errors = new AtomicThrowable();
    this.requested = new AtomicLong();
    this.subscription = new AtomicReference<Subscription>();
    this.subscribed = new AtomicBoolean();
  }

  // Subscription from the upstream.
  @Override
  public final void onSubscribe(Subscription subscription) {
    // Only the first subscription is accepted; downstream gets this wrapper before the upstream is
    // stored.
    if (subscribed.compareAndSet(false, true)) {
      downstream.onSubscribe(this);
      // Stores the upstream and forwards whatever the downstream requested during its onSubscribe.
      SubscriptionHelper.deferredSetOnce(this.subscription, requested, subscription);
    } else {
      subscription.cancel();
      cancel();
      onError(new IllegalStateException("§2.12 violated: onSubscribe must be called at most once"));
    }
  }

  // Next value from the upstream.
  @Override
  public final void onNext(T item) {

    Subscriber<? super T> a = downstream;
    AtomicThrowable errors = this.errors;

    if (get() == 0 && compareAndSet(0, 1)) {
      a.onNext(item);

      // Zero means no terminal came during delivery. Otherwise onError or onComplete raised the
      // counter, e.g. from 1 to 2, saw it nonzero and left the terminal to this thread.
      if (decrementAndGet() == 0) {
        return;
      }

      // terminate returns the gathered error, or null when only completion arrived.
      Throwable ex = errors.terminate();
      if (ex != null) {
        a.onError(ex);
      } else {
        a.onComplete();
      }
    }
  }

  // Error from the upstream.
  @Override
  public final void onError(Throwable throwable) {
    done = true;

    Subscriber<? super T> a = downstream;
    AtomicThrowable errors = this.errors;

    // This fails once the errors were terminated by an earlier terminal; the late error then goes
    // to the global RxJava handler.
    if (errors.addThrowable(throwable)) {
      if (getAndIncrement() == 0) {
        a.onError(errors.terminate());
      }
    } else {
      RxJavaPlugins.onError(throwable);
    }
  }

  // Completion from the upstream.
  @Override
  public final void onComplete() {
    done = true;

    Subscriber<? super T> a = downstream;
    AtomicThrowable errors = this.errors;

    if (getAndIncrement() == 0) {
      Throwable ex = errors.terminate();
      if (ex != null) {
        a.onError(ex);
      } else {
        a.onComplete();
      }
    }
  }

  @Override
  public final void request(long n) {
    // A request of zero or less cancels the upstream and turns into an error for the downstream.
    if (n <= 0L) {
      cancel();
      onError(new IllegalArgumentException("§3.9 violated: positive request amount required but it was " + n));
    } else {
      SubscriptionHelper.deferredRequest(subscription, requested, n);
    }
  }

  @Override
  public final void cancel() {
    // Once a terminal signal has arrived, cancelling no longer reaches the upstream.
    if (!done) {
      SubscriptionHelper.cancel(subscription);
    }
  }
}
