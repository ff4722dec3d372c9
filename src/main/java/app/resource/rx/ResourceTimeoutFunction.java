package app.resource.rx;

import extensions.ResourceExtensions;

import com.cysanix.network2.core.resource.Resource;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableEmpty;
import io.reactivex.internal.operators.observable.ObservableTimer;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps each Resource to an Observable. Resources that pass isLoadingStatus get a timer, and all
 * others get one that completes at once.
 */
public final class ResourceTimeoutFunction implements Function {
  public final long timeoutMillis;
  public final Scheduler scheduler;

  public ResourceTimeoutFunction(long timeoutMillis, Scheduler scheduler) {
    this.timeoutMillis = timeoutMillis;
    this.scheduler = scheduler;
  }

  @Override
  public final Object apply(Object p0) {
    long timeoutMillis = this.timeoutMillis;
    Scheduler scheduler = this.scheduler;
    Resource resource = (Resource) p0;
    // The scheduler is checked before the resource, so a null scheduler is reported even for
    // resources that would complete at once.
    Intrinsics.checkNotNullParameter(scheduler, "$scheduler");
    Intrinsics.checkNotNullParameter(resource, "it");
    Observable observable;
    // Matching resources emit after the timeout; all others complete at once.
    if (ResourceExtensions.isLoadingStatus(resource)) {
      Objects.requireNonNull(TimeUnit.MILLISECONDS, "unit is null");
      // Negative timeouts are clamped, so -500 becomes a 0 ms timer.
      observable = new ObservableTimer(Math.max(timeoutMillis, 0L), TimeUnit.MILLISECONDS, scheduler);
    } else {
      observable = ObservableEmpty.INSTANCE;
    }
    return observable;
  }
}
