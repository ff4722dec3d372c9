package app.broadcast;

import ads.bridge.PlayerState;

public final class PlayerStateEvent implements BroadcastEvent {

    public PlayerState playerState;

    /**
     * Carries a player state as a broadcast event; null is not rejected.
     */
    public PlayerStateEvent(PlayerState playerState) {
        super();
        this.playerState = playerState;
    }
}
