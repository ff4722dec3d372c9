package ads.bridge;

import java.nio.ByteBuffer;

/**
 * Хранит пару объектов: либо буфер из 239 байт с читателем {@link ByteBufferInput} над ним,
 * либо {@link DecoderHost} и его {@link DecoderStats}.
 */
public final class ByteBufferReader implements ItemHandler {

    public Object first;

    public Object second;

    /**
     * ByteBuffer.wrap shares the 239-byte array kept in second rather than copying it.
     */
    public void allocateBuffer() {
        byte[] bytes = (byte[]) (second = new byte[239]);
        first = new ByteBufferInput(ByteBuffer.wrap(bytes, 0, 239));
    }

    public ByteBufferReader() {
        allocateBuffer();
    }

    public ByteBufferReader(DecoderHost first, DecoderStats second) {
        this.first = first;
        this.second = second;
    }


    /**
     * The item must be a Finishable, otherwise a ClassCastException is thrown. It is flushed
     * before it is released.
     */
    @Override
    public void handle(Object item) {
        Finishable target = (Finishable) item;
        target.flush();
        target.release();
    }
}
