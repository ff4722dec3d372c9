// Stand-in for the old Kaltura player SDK (com.kaltura.playersdk), which no registry serves:
// the listener told of each player state change.
package com.kaltura.playersdk.events;

import com.kaltura.playersdk.PlayerViewController;

import player.PlayerState;

public interface KPStateChangedEventListener {
    void onKPlayerStateChanged(PlayerViewController playerViewController, PlayerState state);
}
