package player;

/**
 * A source of media samples that renderers read from.
 */
public interface MediaSource {
}
