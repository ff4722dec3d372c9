package app.resource.rx;

import androidx.activity.l_2;

import com.cysanix.network2.core.resource.Resource;

import continuation.ResumeCallback;

import coroutine.LambdaMetadata;
import coroutine.SuspendingLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Suspending predicate that is true when the resource's status is 1 or 2 and false for any other
 * status.
 */
@LambdaMetadata(c = "com.cysanix.network2.core.resource.ResourceKt$skipLoadingEmission$2", f = "Resource.kt", l = {}, m = "invokeSuspend")
public final class SkipLoadingPredicate extends SuspendingLambda implements Function2 {

  public Object resource;

  @Override
  public final Object invokeSuspend(Object $result) {
    l_2.T($result);
    // resource is set by create. A null resource counts as status 0, so the result is false.
    Resource resource = (Resource) this.resource;
    return ((resource == null ? 0 : resource.status) == 2) ||
        ((resource == null ? 0 : resource.status) == 1);
  }

  public SkipLoadingPredicate(ResumeCallback<? super SkipLoadingPredicate> continuation) {
    super(2, (ResumeCallback) continuation);
  }

  @Override
  public final ResumeCallback<Unit> create(Object resource, ResumeCallback<?> continuation) {
    SkipLoadingPredicate resourceKtSkipLoadingPredicate = new SkipLoadingPredicate((ResumeCallback) continuation);
    resourceKtSkipLoadingPredicate.resource = resource;
    return (ResumeCallback<Unit>) (ResumeCallback) resourceKtSkipLoadingPredicate;
  }

  @Override
  public final Object invoke(Object p0, Object p1) {
    return ((SkipLoadingPredicate) (Object) create((Resource) p0, (ResumeCallback) p1)).invokeSuspend(Unit.INSTANCE);
  }
}
