/*
 * Base for immutable lists whose copyOf snapshots a collection through toArray, so later changes
 * to the source don't show; an empty source gives the shared empty list.
 */
package ads.bridge;

import java.util.AbstractList;
import java.util.Collection;

/**
 * An immutable list. copyOf takes a snapshot; equals and hashCode follow {@link java.util.List}.
 */
public abstract class StringList<E> extends AbstractList<E> {
    public static final ListCursor<Object> EMPTY_CURSOR = new ListCursor<>(ArrayStringList.EMPTY, 0);

    @SuppressWarnings("unchecked")
    public static <E> StringList<E> copyOf(Collection<? extends E> items) {
        Object[] array = items.toArray();
        return array.length == 0 ? (StringList<E>) ArrayStringList.EMPTY : new ArrayStringList<E>(array);
    }

    @Override
    public ListCursor<E> listIterator(int index) {
        // Each call gets a fresh cursor positioned at index.
        return new ListCursor<>(this, index);
    }
}
