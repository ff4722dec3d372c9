package ads.bridge;

import java.nio.ByteBuffer;

/** A reader over a byte buffer, from its current position. */
public final class ByteBufferInput {
    public final ByteBuffer buffer;

    public ByteBufferInput(ByteBuffer buffer) {
        this.buffer = buffer;
    }
}
