package ads.bridge;

/**
 * Playback speed; speedFactor scales elapsed real time into media time.
 */
public final class PlaybackRate {
    public static final PlaybackRate DEFAULT = new PlaybackRate(1f);

    public final float speed;
    public final float speedFactor;

    public PlaybackRate(float speed) {
        this.speed = speed;
        this.speedFactor = speed;
    }
}
