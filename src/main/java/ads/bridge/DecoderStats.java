package ads.bridge;

/**
 * Decoder counters handed to renderer listeners when a renderer is enabled or disabled.
 */
public final class DecoderStats {
}
