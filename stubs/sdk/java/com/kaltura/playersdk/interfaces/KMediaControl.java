// Stand-in for the old Kaltura player SDK (com.kaltura.playersdk), which no registry serves:
// the player's media control, with the members the app calls.
package com.kaltura.playersdk.interfaces;

public interface KMediaControl {
    void start();

    void pause();
}
