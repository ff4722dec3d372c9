/*
 * Gives a Set view of the entries of a HashStorage. Every operation first asks delegate(). When
 * that returns a Map, the call is forwarded to that map's entrySet. Otherwise contains and remove
 * work on the storage's own parallel arrays, keys, values, table and next, and iteration uses an
 * EntryIterator over the same storage.
 */
package ads.bridge;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class EntrySetView extends AbstractSet<Map.Entry> {
    public final HashStorage map;

    public EntrySetView(HashStorage map) {
        this.map = map;
    }

    @Override
    public final boolean contains(Object o) {
        Map delegate = this.map.delegate();
        if (delegate != null) {
            return delegate.entrySet().contains(o);
        } else if (o instanceof Map.Entry) {
            int index;
            Map.Entry e = (Map.Entry) o;
            // An entry matches only if its key is found and the stored value at that index is
            // equal to it under Equality.equal; a matching key with a different value gives false.
            if ((index = this.map.indexOf(e.getKey())) != -1 &&
            Equality.equal(this.map.values[index], e.getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean remove(Object o) {
        Map delegate = map.delegate();
        if (delegate != null) {
            return delegate.entrySet().remove(o);
        } else if (o instanceof Map.Entry) {
            Map.Entry e = (Map.Entry) o;
            // When the storage reports needsAllocation there are no entries to search, so remove
            // returns false.
            if (this.map.needsAllocation()) return false;
            int saved = this.map.modCount();
            int index = MapUtils.findIndex(e.getKey(), e.getValue(), saved, this.map.keys, this.map.table, this.map.next, this.map.values);
            if (index == -1) return false;
            // The size is decremented after removeEntry, and compact runs last, so both see the
            // storage in its updated state.
            this.map.removeEntry(index, saved);
            this.map.size--;
            this.map.compact();
            return true;
        }
        return false;
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final Iterator<Map.Entry> iterator() {
        Map map = this.map.delegate();
        return map != null ?
            map.entrySet().iterator() : new EntryIterator(this.map);
    }

    @Override
    public final int size() {
        return map.size();
    }
}
