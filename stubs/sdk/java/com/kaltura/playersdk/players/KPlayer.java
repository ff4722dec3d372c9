// Stand-in for the old Kaltura player SDK (com.kaltura.playersdk), which no registry serves:
// the player type handed to player listeners.
package com.kaltura.playersdk.players;

public interface KPlayer {
}
