// Stand-in for the IMA ads SDK's shaded Guava RegularImmutableMap: the entries of a built ParamMap, in insertion order.
package ads.bridge;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class ImmutableParams<K, V> extends ParamMap<K, V> {
    private final Map<K, V> entries;

    ImmutableParams(Map<K, V> entries) {
        this.entries = Collections.unmodifiableMap(entries);
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return entries.entrySet();
    }
}
