package tracks;

/**
 * Timestamp adjusters shared by all chunk sources of one player, so their samples line up.
 */
public final class TrackFilter {
}
