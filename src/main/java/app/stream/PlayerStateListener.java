package app.stream;

import androidx.appcompat.app.c_2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.cysanix.video2.stream.player.StreamPlayerActivity;
import com.kaltura.playersdk.PlayerViewController;
import com.kaltura.playersdk.events.KPStateChangedEventListener;

import j$.time.LocalDateTime;

import og.d0_2;

/**
 * The host must be a StreamPlayerActivity, because onKPlayerStateChanged casts it and would throw
 * ClassCastException otherwise.
 */
public final class PlayerStateListener implements KPStateChangedEventListener, BottomNavigationView.a_2 {
    public final c_2 host;


    public PlayerStateListener(c_2 activity) {
        this.host = activity;
    }

    @Override
    public final void onKPlayerStateChanged(PlayerViewController playerViewController, pd.a_2 state) {
        int i = 1;
        StreamPlayerActivity streamPlayerActivity = (StreamPlayerActivity) this.host;
        int staticFlag = StreamPlayerActivity.staticFlag;
        d0_2.h(streamPlayerActivity, "this$0");

        // A null state maps to -1 and is ignored. Only states mapped to 1 or 2 reach the pauseTime
        // update.
        if ((state == null ? -1 : StreamPlayerActivity.PlayerStateMap.$SwitchMap$pd$a_2[state.ordinal()]) != 1) {
            i = 2;
            if ((state == null ? -1 : StreamPlayerActivity.PlayerStateMap.$SwitchMap$pd$a_2[state.ordinal()]) != 2) {
                return;
            }
        }
        streamPlayerActivity.pauseTime = LocalDateTime.now();
    }
}
