/*
 * Kotlin suspend lambda that tests a Resource: invoke builds a fresh instance through create,
 * holding the first argument, then runs invokeSuspend, which returns true only when the resource's
 * status is 1 or 2.
 */
package app.resource.rx;

import kotlin.ResultKt;

import com.cysanix.network2.core.resource.Resource;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.cysanix.network2.core.resource.ResourceKt$skipLoadingEmission$2", f = "Resource.kt", l = {}, m = "invokeSuspend")
public final class SkipLoadingPredicate extends SuspendLambda implements Function2<Object, Object, Object> {

  // Set by create; it is typed Object but cast to Resource when tested.
  public Object resource;

  @Override
  public final Object invokeSuspend(Object $result) {
    // Rethrows if the incoming result carries a failure; invoke always passes Unit, so this check
    // passes.
    ResultKt.throwOnFailure($result);
    Resource resource = (Resource) this.resource;
    // A null resource counts as status 0, so it yields false.
    return ((resource == null ? 0 : resource.status) == 2) ||
        ((resource == null ? 0 : resource.status) == 1);
  }

  public SkipLoadingPredicate(Continuation<? super SkipLoadingPredicate> continuation) {
    super(2, (Continuation) continuation);
  }

  @Override
  public final Continuation<Unit> create(Object resource, Continuation<?> continuation) {
    SkipLoadingPredicate resourceKtSkipLoadingPredicate = new SkipLoadingPredicate((Continuation) continuation);
    resourceKtSkipLoadingPredicate.resource = resource;
    return (Continuation<Unit>) (Continuation) resourceKtSkipLoadingPredicate;
  }

  @Override
  public final Object invoke(Object p0, Object p1) {
    return ((SkipLoadingPredicate) (Object) create((Resource) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
  }
}
