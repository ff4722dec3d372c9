/*
 * Holds a shared playback controller, session registry and volume in one instance created lazily
 * on the first getInstance call; volume starts at zero.
 */
package ads.bridge;

public final class MediaSessionHolder {
    public static MediaSessionHolder instance;
    public PlaybackController playbackController;
    public SessionRegistry sessionManager;
    public float volume = 0.0f;

    public static MediaSessionHolder getInstance() {
        if (instance == null) {
            instance = new MediaSessionHolder();
        }
        return instance;
    }
}
