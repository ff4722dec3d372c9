package ads.bridge;

/**
 * Extractor choices for progressive media.
 */
public interface SourceOptions {
}
