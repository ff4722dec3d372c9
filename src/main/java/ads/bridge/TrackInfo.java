package ads.bridge;

/** The track information a Result carries beside its value. */
public final class TrackInfo {
}
