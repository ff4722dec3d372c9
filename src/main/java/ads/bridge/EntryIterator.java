package ads.bridge;

import java.util.Map;

/** Guava's CompactHashMap entry iterator: live entries that write through to the map. */
public final class EntryIterator extends BaseCollectionIterator<Map.Entry> {
    public EntryIterator(HashStorage map) {
        super(map);
    }

    @Override
    public Map.Entry elementAt(int index) {
        return new ArrayMapEntry(collection, index);
    }
}
