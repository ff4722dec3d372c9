package ads.bridge;

/**
 * A clock giving the playback position (ms) at a playback rate.
 */
public interface PositionClock {
    long getPosition();

    PlaybackRate getPlaybackParameters();

    void setPlaybackParameters(PlaybackRate playbackParameters);
}
