package ads.bridge;

/** Guava's ImmutableMultimap: each key with its values, as an immutable map of immutable lists. */
public class ParamMultimap<K, V> {
    public final ParamMap map;

    public ParamMultimap(ParamMap map) {
        this.map = map;
    }

    @Override
    public String toString() {
        return map.toString();
    }
}
