/*
 * Stores a protobuf repeated int field as a primitive int array plus a separate count, so only the
 * first size slots hold elements and the rest is spare capacity. The List methods box and unbox
 * Integers around that storage, every mutator calls ensureIsMutable from AbstractProtobufList
 * before it writes, and a full array grows through ArrayGrowth.grow. addAll copies straight from
 * another IntArrayList but hands other collections to the superclass.
 */
package proto;

import app.core.ArrayGrowth;
import app.core.StringBuilderConcat;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.RandomAccess;

public final class IntArrayList extends AbstractProtobufList implements RandomAccess, MutableProtoList {
    public int[] array;
    public int size;

    static {
        new IntArrayList(new int[0], 0).isMutable = false;
    }

    public IntArrayList() {
        this(new int[10], 0);
    }

    /**
     * Uses storage as given, without copying; size must not exceed storage.length, and slots from
     * size on are ignored.
     */
    public IntArrayList(int[] storage, int size) {
        array = storage;
        this.size = size;
    }

    @Override
    public final void add(int i, Object o) {
        // Unboxing comes before the mutability and index checks, so a null element throws
        // NullPointerException even on a frozen list; i may equal size, which appends.
        int value = (Integer) o;
        ensureIsMutable();
        if (i >= 0 && i <= size) {
            if (size < array.length) {
                // With room left, the tail shifts right in place: size 3 and i 1 move slots 1–2
                // into 2–3, freeing slot 1.
                System.arraycopy(this.array, i, this.array, i + 1, this.size - i);
            } else {
                int[] newArray = new int[ArrayGrowth.grow(this.size, 3, 2, 1)];
                // When full, the old contents go into the larger array in two pieces around slot
                // i, leaving it free for the new value.
                System.arraycopy(this.array, 0, newArray, 0, i);
                System.arraycopy(this.array, i, newArray, i + 1, this.size - i);
                this.array = newArray;
            }
            this.array[i] = value;
            this.size++;
            this.modCount++;
            return;
        }
        throw new IndexOutOfBoundsException(makeOutOfBoundsMessage(i));
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureIsMutable();
        Charset charset = Internal.UTF_8;
        Objects.requireNonNull(collection);
        if (!(collection instanceof IntArrayList)) {
            return super.addAll(collection);
        }
        IntArrayList other = (IntArrayList) collection;
        int otherSize = other.size;
        if (otherSize == 0) {
            return false;
        }
        int currentSize = this.size;
        // Overflow guard: with size Integer.MAX_VALUE − 5, adding 10 more would wrap negative, so
        // OutOfMemoryError is thrown instead.
        if ((Integer.MAX_VALUE - currentSize) >= otherSize) {
            int newSize = currentSize + otherSize;
            if (newSize > this.array.length) {
                // Grows to exactly newSize with no spare room, so the next single add grows again.
                this.array = Arrays.copyOf(this.array, newSize);
            }
            System.arraycopy(other.array, 0, this.array, this.size, other.size);
            this.size = newSize;
            this.modCount += 1;
            return true;
        }
        throw new OutOfMemoryError();
    }

    public final void addInt(int value) {
        ensureIsMutable();
        int currentSize = this.size;
        if (currentSize == this.array.length) {
            int[] newArray = new int[ArrayGrowth.grow(currentSize, 3, 2, 1)];
            System.arraycopy(this.array, 0, newArray, 0, this.size);
            this.array = newArray;
        }
        int[] values = this.array;
        int index = this.size;
        this.size = index + 1;
        values[index] = value;
    }

    @Override
    public final Object remove(int i) {
        ensureIsMutable();
        ensureIndexInRange(i);
        int[] values = this.array;
        int previous = values[i];
        int currentSize = this.size;
        if (i < currentSize - 1) {
            System.arraycopy(values, i + 1, values, i, currentSize - i - 1);
        }
        // The vacated last slot keeps its old int but lies beyond size, so it is never read.
        this.size--;
        this.modCount++;
        return Integer.valueOf(previous);
    }

    public final String makeOutOfBoundsMessage(int i) {
        StringBuilder outOfBoundsMsg = StringBuilderConcat.of("Index:", i, ", Size:");
        outOfBoundsMsg.append(size);
        return outOfBoundsMsg.toString();
    }

    @Override
    public final Object set(int i, Object obj) {
        int value = (Integer) obj;
        // Replacing a value is not a structural change, so modCount stays the same.
        ensureIsMutable();
        ensureIndexInRange(i);
        int[] values = this.array;
        int previous = values[i];
        values[i] = value;
        return Integer.valueOf(previous);
    }

    @Override
    public final boolean add(Object obj) {
        addInt((Integer) obj);
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntArrayList)) {
            return super.equals(obj);
        }
        IntArrayList other = (IntArrayList) obj;
        if (size != other.size) {
            return false;
        }
        int[] otherValues = other.array;
        // Only the first size slots are compared; spare capacity may differ.
        for (int index = 0; index < this.size; index++) {
            if (array[index] != otherValues[index]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Internal.ProtoList mutableCopyWithCapacity(int i) {
        // i is the new capacity and must be at least size; the copy has its own array, so changes
        // to it do not reach this list.
        if (i >= this.size) {
            return new IntArrayList(Arrays.copyOf(this.array, i), this.size);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final Object get(int i) {
        return Integer.valueOf(getInt(i));
    }

    @Override
    public final int hashCode() {
        // Matches the java.util.List hashCode formula over the boxed values: [1, 2] gives (1 × 31
        // + 1) × 31 + 2 = 994.
        int result = 1;
        for (int i = 0; i < size; i++) {
            result = (result * 31) + array[i];
        }
        return result;
    }

    public final void ensureIndexInRange(int index) {
        // Valid indexes run from 0 to size − 1; add(int, Object) instead also allows size itself.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(makeOutOfBoundsMessage(index));
        }
    }

    public final int getInt(int index) {
        ensureIndexInRange(index);
        return array[index];
    }

    @Override
    public final boolean remove(Object o) {
        ensureIsMutable();
        for (int index = 0; index < size; index++) {
            // o.equals receives a boxed int, so only an Integer of equal value matches (a Long 5
            // does not), a null o throws NullPointerException, and just the first match is
            // removed.
            if (o.equals(array[index])) {
                int[] values = this.array;
                System.arraycopy(values, index + 1, values, index, size - index - 1);
                size--;
                modCount++;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        ensureIsMutable();
        if (toIndex >= fromIndex) {
            int[] values = this.array;
            // For size 5, fromIndex 1 and toIndex 3, slots 3–4 move to 1–2 and size becomes 3.
            System.arraycopy(values, toIndex, values, fromIndex, this.size - toIndex);
            this.size -= toIndex - fromIndex;
            this.modCount += 1;
            return;
        }
        throw new IndexOutOfBoundsException("toIndex < fromIndex");
    }

    @Override
    public final int size() {
        return size;
    }
}
