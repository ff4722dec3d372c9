package ads.bridge;

/** Guava's FluentFuture.TrustedFuture: a future whose result only its own task sets. */
public abstract class AbstractTask<V> extends AtomicFuture<V> {
}
