/*
 * An immutable map read straight from one array of keys and values. get scans the pairs in order,
 * so a lookup costs time linear in size, and a repeated key returns its first value. The entry set
 * walks the same pairs without copying them.
 */
package ads.bridge;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/** Guava's RegularImmutableMap: keys at even slots of one array, each value right after its key. */
public final class MapTable extends ParamMap<Object, Object> {
    /**
     * One shared empty instance, which ImmutableMaps hands out for n == 0.
     */
    public static final MapTable EMPTY = new MapTable(0, new Object[0]);

    public final int size;
    public final Object[] alternatingKeysAndValues;

    /**
     * The array is kept as given and must hold at least 2 * size slots; slots past that are never
     * read.
     */
    public MapTable(int size, Object[] alternatingKeysAndValues) {
        this.size = size;
        this.alternatingKeysAndValues = alternatingKeysAndValues;
    }

    @Override
    public Object get(Object key) {
        for (int i = 0; i < size; i++) {
            // i + i is the key slot: for i = 1 the key sits at 2 and its value at 3. Equality lets
            // a null key match a null slot.
            if (Equality.equal(alternatingKeysAndValues[i + i], key)) {
                return alternatingKeysAndValues[i + i + 1];
            }
        }
        return null;
    }

    @Override
    public Set<Map.Entry<Object, Object>> entrySet() {
        return new AbstractSet<Map.Entry<Object, Object>>() {
            @Override
            public Iterator<Map.Entry<Object, Object>> iterator() {
                return new Iterator<Map.Entry<Object, Object>>() {
                    int index;

                    @Override
                    public boolean hasNext() {
                        return index < size;
                    }

                    @Override
                    public Map.Entry<Object, Object> next() {
                        if (!hasNext()) {
                            throw new NoSuchElementException();
                        }
                        int i = index++;
                        // Each next call builds a fresh entry that cannot be changed, so setValue
                        // on it throws.
                        return new AbstractMap.SimpleImmutableEntry<>(alternatingKeysAndValues[i + i], alternatingKeysAndValues[i + i + 1]);
                    }
                };
            }

            @Override
            public int size() {
                return size;
            }
        };
    }
}
