package ads.bridge;

/**
 * A {@link StringList} backed by an array it never changes.
 */
public final class ArrayStringList<E> extends StringList<E> {
    public static final ArrayStringList<Object> EMPTY = new ArrayStringList<>(new Object[0]);

    private final Object[] array;

    ArrayStringList(Object[] array) {
        this.array = array;
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) {
        return (E) array[index];
    }

    @Override
    public int size() {
        return array.length;
    }
}
