package player;

/**
 * Chooses the decoders for a renderer; DEFAULT takes the platform's.
 */
public final class ExtractorsFactory {
    public static final ExtractorsFactory DEFAULT = new ExtractorsFactory();
}
