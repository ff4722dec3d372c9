/*
 * Broadcast event wrapping a player state held as a raw Kotlin pair.
 */
package app.broadcast;

import kotlin.Pair;

public final class PlayerStateEvent implements BroadcastEvent {

    public Pair playerState;

    public PlayerStateEvent(Pair playerState) {
        super();
        this.playerState = playerState;
    }
}
