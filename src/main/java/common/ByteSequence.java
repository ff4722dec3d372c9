// Stand-in for protobuf's TextFormatEscaper.ByteSequence (a shrunk name; private in the served
// library): a run of bytes read by index.
package common;

public interface ByteSequence {
    int size();

    byte byteAt(int index);
}
