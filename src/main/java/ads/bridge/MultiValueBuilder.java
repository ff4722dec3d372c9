package ads.bridge;

/** Guava's ImmutableMultimap.Builder: the values put so far, per key, keys in the order first put. */
public abstract class MultiValueBuilder<K, V> {
    public final HashStorage map = new HashStorage();
}
