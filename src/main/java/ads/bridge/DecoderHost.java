package ads.bridge;

/** The owner of a decoder, paired with the decoder's counters in a ByteBufferReader. */
public interface DecoderHost {
}
