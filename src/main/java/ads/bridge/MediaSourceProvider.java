package ads.bridge;

/**
 * Makes media sources of one content type (DASH, SmoothStreaming, HLS or progressive).
 */
public interface MediaSourceProvider {
}
