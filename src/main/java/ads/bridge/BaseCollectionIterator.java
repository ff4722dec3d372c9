/*
 * Iterates a HashStorage by slot index from 0 up to size - 1, and subclasses turn each index into
 * an element through elementAt. Both next and remove throw ConcurrentModificationException once
 * the storage's modCount no longer matches the count this iterator expects. remove deletes the key
 * at the last returned index and steps the cursor back by one slot.
 */
package ads.bridge;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class BaseCollectionIterator<T> implements Iterator<T> {
    public final HashStorage collection;
    public int nextIndex;
    public int expectedModCount;
    public int lastIndex;

    public BaseCollectionIterator(HashStorage collection) {
        this.collection = collection;
        this.expectedModCount = collection.modCount;
        // A nextIndex of -1 means exhausted, so an empty storage starts out with nothing to
        // return.
        this.nextIndex = (collection.isEmpty() ? -1 : 0);
        this.lastIndex = -1;
    }

    @Override
    public final boolean hasNext() {
        return nextIndex >= 0;
    }

    @Override
    public final T next() {
        if (collection.modCount != expectedModCount) {
            throw new ConcurrentModificationException();
        }
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        lastIndex = nextIndex;
        T result = elementAt(nextIndex);
        // Returning index size - 1 sets nextIndex to -1. For example, with size 3, the cursor goes
        // 0, 1, 2 and then -1.
        nextIndex = (nextIndex + 1 >= collection.size ? -1 : nextIndex + 1);
        return result;
    }

    @Override
    public final void remove() {
        if (collection.modCount != expectedModCount) {
            throw new ConcurrentModificationException();
        }
        if (lastIndex < 0) {
            throw new IllegalStateException(
                    "no calls to next() since the last call to remove()");
        }
        // The expected count is raised before the storage's own remove runs. It stays equal to
        // modCount only if that call raises modCount by exactly 32.
        expectedModCount += 32;
        collection.remove(collection.keys[lastIndex]);
        // If the iterator was already exhausted (-1), this gives -2, which hasNext still treats as
        // exhausted.
        nextIndex = nextIndex - 1;
        // Clearing lastIndex makes a second remove without an intervening next throw
        // IllegalStateException.
        lastIndex = -1;
    }

    public abstract T elementAt(int index);
}
