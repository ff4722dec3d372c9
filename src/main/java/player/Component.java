package player;

/**
 * One of a player's renderers, handed to it as a set by a renderer builder.
 */
public interface Component {
}
