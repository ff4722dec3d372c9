package player;

/**
 * Stands in for the old Kaltura player SDK's player state (KPlayerState), which no registry
 * serves: the states the player reports to its KPStateChangedEventListener.
 */
public enum PlayerState {
    LOADED,
    READY,
    PLAYING,
    PAUSED,
    SEEKING,
    SEEKED,
    ENDED
}
