/*
 * Builds an immutable multimap from the builder's map of key to value list. putAll appends values
 * to the list for a key, and creates that list on the first call that has values. build copies
 * each list and skips empty ones. It packs the key and list pairs into one array, alternating keys
 * and values.
 */
package ads.bridge;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class MultiValueListBuilder<K, V> extends MultiValueBuilder<K, V> {

    public final ImmutableMapBuilder<K, V> build() {
        final ImmutableMapBuilder<K, V> map;
        Set entries = this.map.entrySet();
        // With no entries, build returns the shared ObjectSerializer.INSTANCE instead of
        // allocating a new map.
        if (((AbstractCollection) entries).isEmpty()) return (ImmutableMapBuilder) ObjectSerializer.INSTANCE;
        // The cast expects the builder's map to expose its entries as an EntrySetView.
        EntrySetView entrySet = (EntrySetView) entries;
        int initialCapacity = entrySet.size();
        int i = 0;
        // The array starts with two slots per entry. The n-th non-empty entry uses slots 2n and
        // 2n+1, so i=0 writes 0 and 1, and i=1 writes 2 and 3.
        Object[] alternatingKeysAndValues = new Object[initialCapacity + initialCapacity];
        for (Map.Entry e : entrySet) {
            K key = (K) e.getKey();
            Collection valueList = (Collection) e.getValue();
            AbstractCollection list = StringList.copyOf(valueList);
            // Empty value lists are left out, so i counts only the pairs that were written. It is
            // passed to fromArray as the number of pairs, so slots left unused after skipped
            // entries are not counted.
            if (!list.isEmpty()) {
                int newInsertionIndex = i + 1;
                // The required length is 2(i+1); inserting the third pair at i=2 needs 6 slots.
                int requiredArraySize = newInsertionIndex + newInsertionIndex;
                int currentLength = alternatingKeysAndValues.length;
                if (requiredArraySize > currentLength) {
                    alternatingKeysAndValues = Arrays.copyOf(alternatingKeysAndValues,
                        Capacity.grow(currentLength, requiredArraySize));
                }
                MapUtils.checkEntry(key, list);
                alternatingKeysAndValues[i + i] = key;
                alternatingKeysAndValues[i + i + 1] = list;
                list.size();
                i = newInsertionIndex;
            }
        }
        map = new ImmutableMapBuilder<>(ImmutableMaps.fromArray(i, alternatingKeysAndValues));
        return map;
    }

    /**
     * checkEntry runs on each value before it is added to the list. A new list is created only if
     * at least one value was given, so putAll(key) with no values never creates an empty entry.
     */
    public final void putAll(K key, V... values) {
        Iterable valuesIterable = Arrays.asList(values);
        Collection valuesList = (Collection) this.map.get(key);
        Iterator valuesIterator = valuesIterable.iterator();
        if (valuesList != null) {
            while (valuesIterator.hasNext()) {
                V nextValue = (V) valuesIterator.next();
                MapUtils.checkEntry(key, nextValue);
                valuesList.add(nextValue);
            }
        } else if (valuesIterator.hasNext()) {
            valuesList = new ArrayList();
            while (valuesIterator.hasNext()) {
                V nextValue = (V) valuesIterator.next();
                MapUtils.checkEntry(key, nextValue);
                valuesList.add(nextValue);
            }
            this.map.put(key, valuesList);
        }
    }

}
