package proto;

import java.util.AbstractList;

/**
 * Base of the proto lists (protobuf-lite's AbstractProtobufList): a list that starts mutable and
 * can be frozen; every change first checks that it still may.
 */
public abstract class AbstractProtobufList<E> extends AbstractList<E> implements Internal.ProtoList<E> {
    public boolean isMutable = true;

    @Override
    public boolean isMutable() {
        return isMutable;
    }

    @Override
    public final void makeImmutable() {
        isMutable = false;
    }

    public void ensureIsMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
