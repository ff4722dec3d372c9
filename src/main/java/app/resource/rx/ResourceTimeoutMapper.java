package app.resource.rx;

import extensions.ResourceExtensions;

import com.cysanix.network2.core.resource.Resource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Maps a Resource to a delay: timeoutMillis when it passes isLoadingStatus, otherwise 0. For
 * example, it gives 3000 or 0.
 */
public final class ResourceTimeoutMapper extends Lambda implements Function1 {
  public final long timeoutMillis;

  public ResourceTimeoutMapper(long timeoutMillis) {
    super(1);
    this.timeoutMillis = timeoutMillis;
  }

  @Override
  public final Object invoke(Object p0) {
    Resource resource = (Resource) p0;
    Intrinsics.checkNotNullParameter(resource, "it");
    return ResourceExtensions.isLoadingStatus(resource) ? timeoutMillis : 0L;
  }
}
