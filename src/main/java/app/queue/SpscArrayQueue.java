/*
 * Unbounded single-producer single-consumer queue built from linked AtomicReferenceArray segments.
 * offer writes at producerIndex into producerBuffer, and poll reads at consumerIndex from
 * consumerBuffer. The two sides share the indices and the slot contents, and a null slot reads as
 * empty. When a segment is full, the producer starts a same-sized one, links it from the old
 * segment's extra last slot and leaves JUMP_MARKER for poll to follow.
 */
package app.queue;

import io.reactivex.internal.fuseable.SimplePlainQueue;

import io.reactivex.internal.util.Pow2;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Single-producer single-consumer queue: offer runs on one thread and poll on one other. A full buffer is
 * never refused; a new one is chained on instead.
 */
public final class SpscArrayQueue<T> implements SimplePlainQueue<T> {
    /**
     * Upper bound on how far offer probes ahead for a free slot; read from the system property
     * jctools.spsc.max.lookahead.step, with 4096 as the default.
     */
    public static final int LOOKAHEAD_STEP = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);
    public static final Object JUMP_MARKER = new Object();
    public final AtomicLong producerIndex = new AtomicLong();
    public final AtomicLong consumerIndex = new AtomicLong();
    public AtomicReferenceArray<Object> producerBuffer;
    public final int producerMask;
    public int lookAheadStep;

    public AtomicReferenceArray<Object> consumerBuffer;
    public final int consumerMask;
    public long producerLookAhead;

    public SpscArrayQueue(int capacity) {
        // Example: capacity 10 gives size 16, a 17-slot array whose slot 16 is kept for the link
        // to a next segment, mask 15, lookAheadStep 4 and producerLookAhead 14.
        int size = Pow2.roundToPowerOfTwo(Math.max(8, capacity));
        AtomicReferenceArray<Object> buffer = new AtomicReferenceArray<>(size + 1);
        this.producerBuffer = buffer;
        this.producerMask = size - 1;
        this.lookAheadStep = Math.min(size / 4, LOOKAHEAD_STEP);
        this.consumerBuffer = buffer;
        this.consumerMask = size - 1;
        this.producerLookAhead = size - 2;
        setProducerIndex(0);
    }

    /**
     * Both writes are lazySet ordered stores, done element first, so the slot is written before
     * producerIndex moves past it.
     */
    public final void storeAndAdvance(AtomicReferenceArray<Object> buffer, Object element, long index, int offset) {
        buffer.lazySet(offset, element);
        setProducerIndex(index + 1);
    }

    @Override
    public boolean isEmpty() {
        return this.producerIndex.get() == this.consumerIndex.get();
    }

    @Override
    public boolean offer(Object element) {
        Objects.requireNonNull(element, "Null is not a valid element");
        AtomicReferenceArray<Object> buffer = this.producerBuffer;
        long index = this.producerIndex.get();
        int mask = this.producerMask;
        int offset = ((int) index) & mask;
        // Past the look-ahead bound, offer probes lookAheadStep slots ahead. With size 16 at index
        // 14 it checks slot 18 & 15 = 2; if that slot is empty the bound moves to 17, so indices
        // 14 to 16 store without probing.
        if (index >= this.producerLookAhead) {
            long lookAheadIndex = this.lookAheadStep + index;
            if (buffer.get(((int) lookAheadIndex) & mask) == null) {
                this.producerLookAhead = lookAheadIndex - 1;
            } else if (buffer.get(mask & ((int) (index + 1))) != null) {
                // Buffer is full: continue in a new buffer linked from the last slot
                AtomicReferenceArray<Object> newBuffer = new AtomicReferenceArray<>(buffer.length());
                this.producerBuffer = newBuffer;
                this.producerLookAhead = (((long) mask) + index) - 1;
                // Order matters: the element goes into the new segment first, then the link, then
                // JUMP_MARKER, so a consumer that meets the marker finds the link and the element
                // already in place.
                newBuffer.lazySet(offset, element);
                buffer.lazySet(buffer.length() - 1, newBuffer);
                buffer.lazySet(offset, JUMP_MARKER);
                setProducerIndex(index + 1);
                return true;
            }
            // The next slot is free but the probed one is not, so the element is stored normally
            // and the bound stays; the next offer probes again.
            storeAndAdvance(buffer, element, index, offset);
            return true;
        }
        storeAndAdvance(buffer, element, index, offset);
        return true;
    }

    @Override
    public T poll() {
        AtomicReferenceArray<Object> buffer = this.consumerBuffer;
        long index = this.consumerIndex.get();
        int mask = this.consumerMask;
        int offset = ((int) index) & mask;
        T element = (T) buffer.get(offset);
        boolean isJump = element == JUMP_MARKER;
        if (element != null && !isJump) {
            buffer.lazySet(offset, null);
            this.consumerIndex.lazySet(index + 1);
            return element;
        } else if (!isJump) {
            return null;
        } else {
            // On JUMP_MARKER, poll takes the link from slot mask + 1, clears it and reads the same
            // offset in the next segment. If that slot is still null, the index stays and the next
            // poll retries there.
            int linkOffset = mask + 1;
            AtomicReferenceArray<Object> nextBuffer = (AtomicReferenceArray) buffer.get(linkOffset);
            buffer.lazySet(linkOffset, null);
            this.consumerBuffer = nextBuffer;
            T nextElement = (T) nextBuffer.get(offset);
            if (nextElement != null) {
                nextBuffer.lazySet(offset, null);
                this.consumerIndex.lazySet(index + 1);
            }
            return nextElement;
        }
    }

    @Override
    public boolean offer(Object first, Object second) {
        // Single producer: the consumer takes the two in this order. Second is stored before first,
        // so a consumer that finds first also finds second.
        Objects.requireNonNull(first, "Null is not a valid element");
        Objects.requireNonNull(second, "Null is not a valid element");
        AtomicReferenceArray<Object> buffer = this.producerBuffer;
        long index = this.producerIndex.get();
        int mask = this.producerMask;
        int offset = ((int) index) & mask;
        int secondOffset = ((int) (index + 1)) & mask;
        // Only slot index + 2 is checked; if it is occupied, both elements go into a fresh segment
        // at their usual offsets.
        if (buffer.get(((int) (index + 2)) & mask) == null) {
            buffer.lazySet(secondOffset, second);
            buffer.lazySet(offset, first);
        } else {
            AtomicReferenceArray<Object> newBuffer = new AtomicReferenceArray<>(buffer.length());
            this.producerBuffer = newBuffer;
            this.producerLookAhead = (((long) mask) + index) - 1;
            newBuffer.lazySet(secondOffset, second);
            newBuffer.lazySet(offset, first);
            buffer.lazySet(buffer.length() - 1, newBuffer);
            buffer.lazySet(offset, JUMP_MARKER);
        }
        setProducerIndex(index + 2);
        return true;
    }

    public final void setProducerIndex(long index) {
        this.producerIndex.lazySet(index);
    }

    @Override
    public void clear() {
        // Keeps polling until poll returns null and the indices match, so a null returned right
        // after a segment jump does not end the loop.
        do {
        } while (poll() != null || !isEmpty());
    }
}
