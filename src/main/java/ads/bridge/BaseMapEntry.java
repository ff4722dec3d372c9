/*
 * Gives subclasses entry equality, hashing and text built from getKey and getValue alone. Any two
 * entries with equal key and value therefore match, whatever their classes.
 */
package ads.bridge;

import java.util.Map;

/** Guava's AbstractMapEntry: equals, hashCode and toString as Map.Entry defines them. */
public abstract class BaseMapEntry<K, V> implements Map.Entry<K, V> {
    @Override
    public V setValue(V value) {
        // Entries are read-only here: setValue always throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Map.Entry)) {
            return false;
        }
        Map.Entry<?, ?> that = (Map.Entry<?, ?>) object;
        return Equality.equal(getKey(), that.getKey()) && Equality.equal(getValue(), that.getValue());
    }

    @Override
    public int hashCode() {
        K key = getKey();
        V value = getValue();
        // XOR of the two hashes, with 0 for null; a key and value with the same hash give 0.
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return getKey() + "=" + getValue();
    }
}
