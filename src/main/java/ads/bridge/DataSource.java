package ads.bridge;

/**
 * A source of media bytes (ExoPlayer's DataSource), as a holder keeps one.
 */
public interface DataSource {
}
