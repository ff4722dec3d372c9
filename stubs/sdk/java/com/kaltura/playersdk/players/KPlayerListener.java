// Stand-in for the old Kaltura player SDK (com.kaltura.playersdk), which no registry serves:
// the listener of the player's events.
package com.kaltura.playersdk.players;

import com.kaltura.playersdk.PlayerViewController;

public interface KPlayerListener {
    void eventWithValue(KPlayer player, String eventName, String eventValue);

    void eventWithJSON(KPlayer player, String eventName, String jsonValue);

    void asyncEvaluate(String expression, String expressionID, PlayerViewController.EvaluateListener evaluateListener);
}
