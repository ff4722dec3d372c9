package loading;

import player.PlayerOptions;

/**
 * A player that plays once started and holds its position while paused.
 */
public class BasePlayer {
    public final PlayerOptions options;
    public boolean playing;

    public BasePlayer(PlayerOptions options) {
        this.options = options;
    }

    public void start() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }
}
