/*
 * Exposes its contents as a map from each key to a collection of values.
 */
package ads.bridge;

import java.util.Collection;
import java.util.Map;

public interface MultiValueMap<K, V> {
   Map<K, Collection<V>> asMap();
}
