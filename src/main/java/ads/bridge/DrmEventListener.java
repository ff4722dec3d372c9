package ads.bridge;

/**
 * Receives DRM session events of a media source; nothing here is called yet, so it declares none.
 */
public interface DrmEventListener {
}
