package player;

/**
 * Settings a player is created with; none are read yet.
 */
public final class PlayerOptions {
}
