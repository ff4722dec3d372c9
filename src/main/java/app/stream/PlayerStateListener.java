/*
 * Stamps the host StreamPlayerActivity's pauseTime with the current local time whenever the player
 * reports one of the two states that the activity's switch map numbers 1 and 2.
 */
package app.stream;

import androidx.appcompat.app.AppCompatActivity;

import com.cysanix.video2.stream.player.StreamPlayerActivity;
import com.kaltura.playersdk.PlayerViewController;
import com.kaltura.playersdk.events.KPStateChangedEventListener;

import java.time.LocalDateTime;

import kotlin.jvm.internal.Intrinsics;

import player.PlayerState;

public final class PlayerStateListener implements KPStateChangedEventListener {
    public final AppCompatActivity host;


    public PlayerStateListener(AppCompatActivity activity) {
        this.host = activity;
    }

    @Override
    public final void onKPlayerStateChanged(PlayerViewController playerViewController, PlayerState state) {
        int i = 1;
        // The host must be a StreamPlayerActivity; any other activity makes this cast throw
        // ClassCastException.
        StreamPlayerActivity streamPlayerActivity = (StreamPlayerActivity) this.host;
        Intrinsics.checkNotNullParameter(streamPlayerActivity, "this$0");

        // A null state maps to -1 and, like any state mapped to neither 1 nor 2, returns without
        // touching pauseTime.
        if ((state == null ? -1 : StreamPlayerActivity.PlayerStateMap.$SwitchMap$player$PlayerState[state.ordinal()]) != 1) {
            i = 2;
            if ((state == null ? -1 : StreamPlayerActivity.PlayerStateMap.$SwitchMap$player$PlayerState[state.ordinal()]) != 2) {
                return;
            }
        }
        streamPlayerActivity.pauseTime = LocalDateTime.now();
    }
}
