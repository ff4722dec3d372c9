/*
 * Walks a list forward and back by index. It reads through get on each step, so it sees later
 * changes to the list. Every write method throws.
 */
package ads.bridge;

import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * A read-only iterator over a list, starting at a position.
 */
public final class ListCursor<E> implements ListIterator<E> {
    private final List<E> list;
    private int position;

    @SuppressWarnings("unchecked")
    public ListCursor(List<? extends E> list, int position) {
        this.list = (List<E>) list;
        // The start position is not checked; when it is out of range, list.get decides what
        // happens.
        this.position = position;
    }

    @Override
    public boolean hasNext() {
        return position < list.size();
    }

    @Override
    public E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Position points at the next element: at 2, next returns index 2 and moves to 3.
        return list.get(position++);
    }

    @Override
    public boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public E previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Moves back before reading, so previous right after next returns the same element again.
        return list.get(--position);
    }

    @Override
    public int nextIndex() {
        return position;
    }

    @Override
    public int previousIndex() {
        return position - 1;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(E e) {
        throw new UnsupportedOperationException();
    }
}
