package proto;

/**
 * A proto list of primitive values that can be copied with more room (protobuf-lite's IntList
 * and its kin).
 */
public interface MutableProtoList<E> extends Internal.ProtoList<E> {
}
