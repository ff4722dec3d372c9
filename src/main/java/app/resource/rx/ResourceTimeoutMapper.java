package app.resource.rx;

import checks.NullChecks;

import com.cysanix.network2.core.resource.Resource;

import kotlin.jvm.functions.Function1;

import lambdas.BaseLambda;

import material.shape.NotificationHelper;

/**
 * Maps a Resource to a delay: timeoutMillis when it passes isSuccessStatus, otherwise 0. For
 * example, it gives 3000 or 0.
 */
public final class ResourceTimeoutMapper extends BaseLambda implements Function1 {
  public final long timeoutMillis;

  public ResourceTimeoutMapper(long timeoutMillis) {
    super(1);
    this.timeoutMillis = timeoutMillis;
  }

  @Override
  public final Object invoke(Object p0) {
    Resource resource = (Resource) p0;
    NullChecks.checkParameterNotNull(resource, "it");
    return NotificationHelper.isSuccessStatus(resource) ? timeoutMillis : 0L;
  }
}
