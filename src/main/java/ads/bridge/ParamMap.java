package ads.bridge;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** Guava's ImmutableMap: a map that can't be changed once built (AbstractMap's put throws). */
public abstract class ParamMap<K, V> extends AbstractMap<K, V> {
    /** A one-entry map. */
    public static <K, V> ParamMap<K, V> of(K key, V value) {
        Map<K, V> entries = new LinkedHashMap<>(2);
        entries.put(key, value);
        return new ImmutableParams<>(entries);
    }
}
