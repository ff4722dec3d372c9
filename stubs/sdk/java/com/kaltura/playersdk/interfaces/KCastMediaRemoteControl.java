// Stand-in for the old Kaltura player SDK (com.kaltura.playersdk), which no registry serves:
// the remote control of a cast session and the states it reports.
package com.kaltura.playersdk.interfaces;

public interface KCastMediaRemoteControl {
    enum State {
        Playing, Pause, Seeking, Seeked, Ended
    }
}
