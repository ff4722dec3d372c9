// Stand-in for the IMA ads SDK's shaded Guava ImmutableMap.Builder: collects entries, then builds a ParamMap.
package ads.bridge;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapBuilder<K, V> {
    private final Map<K, V> entries;

    public MapBuilder(int expectedSize) {
        entries = new LinkedHashMap<>(MapFactory.capacity(expectedSize));
    }

    public MapBuilder<K, V> put(K key, V value) {
        entries.put(key, value);
        return this;
    }

    public ParamMap<K, V> build() {
        return new ImmutableParams<>(new LinkedHashMap<>(entries));
    }
}
