/*
 * Serializable, random-access list in which every method declared here throws: queries, set,
 * subList, equals, hashCode and toString. Because toString, equals and hashCode throw as well, an
 * instance cannot be printed, string-concatenated, compared or stored in a hash-based collection
 * without an exception.
 */
package ads.bridge;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

// Every operation throws a NullPointerException.
public final class UnsupportedList extends AbstractList implements RandomAccess, Serializable {
    @Override
    public final boolean contains(Object target) {
        throw null;
    }

    @Override
    public final boolean equals(Object o) {
        throw null;
    }

    @Override
    public final Object get(int index) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final int indexOf(Object target) {
        throw null;
    }

    @Override
    public final boolean isEmpty() {
        throw null;
    }

    @Override
    public final int lastIndexOf(Object target) {
        throw null;
    }

    @Override
    public final Object set(int index, Object element) {
        throw null;
    }

    @Override
    public final int size() {
        throw null;
    }

    @Override
    public final List<Integer> subList(int fromIndex, int toIndex) {
        throw null;
    }

    /**
     * Throwing from toString means that even logging an instance, or passing it to String.valueOf,
     * fails.
     */
    @Override
    public final String toString() {
        throw null;
    }
}
