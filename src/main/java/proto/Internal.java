/*
 * Provides low-level support for protobuf-lite code: a UTF-8 charset and an empty byte array, hash
 * functions that mirror the standard wrapper types, a merge that only combines messages of the
 * same class, and small interfaces for enum numbers, flags, and lists that can be frozen and
 * copied.
 */
package proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Objects;
import java.util.RandomAccess;

public final class Internal {
    public static final Charset UTF_8;
    public static final byte[] EMPTY_BYTE_ARRAY;

    static {
        UTF_8 = Charset.forName("UTF-8");
        Charset.forName("ISO-8859-1");
        EMPTY_BYTE_ARRAY = new byte[0];
        ByteBuffer.wrap(EMPTY_BYTE_ARRAY);
        CodedInputStream.newInstance(EMPTY_BYTE_ARRAY, 0, EMPTY_BYTE_ARRAY.length);
    }

    public static int hashBoolean(boolean value) {
        // These are the values Boolean.hashCode returns for true and false.
        return value ? 1231 : 1237;
    }

    public static int hashLong(long value) {
        // Same as Long.hashCode: the high 32 bits are folded onto the low 32, so 4294967297 (2^32
        // + 1) hashes to 0.
        return (int) (value ^ (value >>> 32));
    }

    public static Object mergeMessage(Object message, Object other) {
        MessageLite.Builder builder = ((MessageLite) message).toBuilder();
        MessageLite otherMessage = (MessageLite) other;
        AbstractMessageLite.Builder abstractBuilder = (AbstractMessageLite.Builder) builder;
        Objects.requireNonNull(abstractBuilder);
        GeneratedMessageLite.Builder generatedBuilder = (GeneratedMessageLite.Builder) abstractBuilder;
        // Merges only when other is an instance of the message's own class; the result comes from
        // buildPartial, so required fields are not checked, and message itself is left unchanged.
        if (generatedBuilder.getDefaultInstanceForType().getClass().isInstance(otherMessage)) {
            generatedBuilder.mergeFrom((GeneratedMessageLite) ((AbstractMessageLite) otherMessage));
            return generatedBuilder.buildPartial();
        }
        throw new IllegalArgumentException("mergeFrom(MessageLite) can only merge messages of the same type.");
    }

    public interface EnumLite {
        int getNumber();
    }

    public interface HasFlag {
        boolean hasFlag();
    }

    public interface ProtoList<E> extends List<E>, RandomAccess {
        boolean isMutable();

        void makeImmutable();

        ProtoList<E> mutableCopyWithCapacity(int i);
    }
}
