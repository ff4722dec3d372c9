package ads.bridge;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;

/**
 * Guava's CompactHashMap: entries sit in parallel arrays in insertion order. table holds, per bucket,
 * 1 + the index of the bucket's first entry (0 = empty); next links each entry to the following one
 * the same way. modCount is Guava's metadata: its low 5 bits hold log2 of the table size and every
 * change adds 32, which is why the iterators step their expected count by 32.
 */
public class HashStorage extends AbstractMap<Object, Object> {
    public int[] table;
    public int[] next;
    public Object[] keys;
    public Object[] values;
    public int size;
    public int modCount;

    public static int smearedHash(Object key) {
        int hashCode = key == null ? 0 : key.hashCode();
        return (int) (0x1b873593L * Integer.rotateLeft((int) (hashCode * 0xcc9e2d51L), 15));
    }

    /** Guava falls back to a LinkedHashMap on hash flooding; this one always works on its arrays. */
    public Map delegate() {
        return null;
    }

    public boolean needsAllocation() {
        return table == null;
    }

    /** The hash-table mask (Guava's hashTableMask), read from modCount's low bits. */
    public int modCount() {
        return (1 << (modCount & 31)) - 1;
    }

    /** Guava's incrementModCount. */
    public void compact() {
        modCount += 32;
    }

    private void allocate() {
        modCount = (modCount & ~31) | 2;
        table = new int[4];
        next = new int[4];
        keys = new Object[4];
        values = new Object[4];
    }

    public int indexOf(Object key) {
        if (needsAllocation()) {
            return -1;
        }
        int link = table[smearedHash(key) & modCount()];
        while (link != 0) {
            int index = link - 1;
            if (Equality.equal(keys[index], key)) {
                return index;
            }
            link = next[index];
        }
        return -1;
    }

    @Override
    public Object get(Object key) {
        int index = indexOf(key);
        return index == -1 ? null : values[index];
    }

    @Override
    public boolean containsKey(Object key) {
        return indexOf(key) != -1;
    }

    @Override
    public Object put(Object key, Object value) {
        if (needsAllocation()) {
            allocate();
        }
        int index = indexOf(key);
        if (index != -1) {
            Object oldValue = values[index];
            values[index] = value;
            return oldValue;
        }
        if (size == keys.length) {
            int capacity = Capacity.grow(keys.length, size + 1);
            keys = Arrays.copyOf(keys, capacity);
            values = Arrays.copyOf(values, capacity);
            next = Arrays.copyOf(next, capacity);
        }
        keys[size] = key;
        values[size] = value;
        int bucket = smearedHash(key) & modCount();
        next[size] = table[bucket];
        table[bucket] = size + 1;
        size++;
        if (size > table.length) {
            // keep at most one entry per bucket on average: double the table and relink
            modCount = (modCount & ~31) | ((modCount & 31) + 1);
            table = new int[table.length * 2];
            int mask = modCount();
            for (int i = 0; i < size; i++) {
                int b = smearedHash(keys[i]) & mask;
                next[i] = table[b];
                table[b] = i + 1;
            }
        }
        compact();
        return null;
    }

    public void setValueAt(int index, Object value) {
        values[index] = value;
    }

    /**
     * Guava's moveLastEntry: the entry at index has been unlinked from its bucket; the last entry
     * moves into its slot so the arrays stay dense. The caller then lowers size.
     */
    public void removeEntry(int index, int mask) {
        int last = size - 1;
        if (index < last) {
            Object key = keys[last];
            int bucket = smearedHash(key) & mask;
            if (table[bucket] == last + 1) {
                table[bucket] = index + 1;
            } else {
                int i = table[bucket] - 1;
                while (next[i] != last + 1) {
                    i = next[i] - 1;
                }
                next[i] = index + 1;
            }
            keys[index] = key;
            values[index] = values[last];
            next[index] = next[last];
        }
        keys[last] = null;
        values[last] = null;
        next[last] = 0;
    }

    @Override
    public Object remove(Object key) {
        if (needsAllocation()) {
            return null;
        }
        int mask = modCount();
        int index = MapUtils.findIndex(key, null, mask, keys, table, next, null);
        if (index == -1) {
            return null;
        }
        Object oldValue = values[index];
        removeEntry(index, mask);
        size--;
        compact();
        return oldValue;
    }

    @Override
    public void clear() {
        if (needsAllocation()) {
            return;
        }
        compact();
        Arrays.fill(keys, 0, size, null);
        Arrays.fill(values, 0, size, null);
        Arrays.fill(next, 0, size, 0);
        Arrays.fill(table, 0);
        size = 0;
    }

    @Override
    public int size() {
        return size;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Set<Map.Entry<Object, Object>> entrySet() {
        return (Set) new EntrySetView(this);
    }
}
