package ads.bridge;

import java.util.concurrent.Future;

/** Guava's ListenableFuture, as far as the task future uses it. */
public interface TaskHandle<V> extends Future<V> {
}
