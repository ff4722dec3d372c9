// Stand-in for the old Kaltura player SDK (com.kaltura.playersdk), which no registry serves:
// the player view. It renders nothing; it keeps the config, a play/pause state and the playback
// clock, and reports each state change to its listener, so the app's player screens and service
// run as they would with the real player.
package com.kaltura.playersdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.kaltura.playersdk.casting.CastManager;
import com.kaltura.playersdk.events.KPStateChangedEventListener;
import com.kaltura.playersdk.interfaces.KMediaControl;

import player.PlayerState;
import playerconfig.StreamConfig;

public class PlayerViewController extends FrameLayout {
    public interface EvaluateListener {
        void handler(String evaluateResponse);
    }

    private StreamConfig config;
    private KPStateChangedEventListener listener;
    private CastManager castProvider;
    private PlayerState state;
    private long playedMillis;
    private long playingSince = -1;

    private final KMediaControl mediaControl = new KMediaControl() {
        @Override
        public void start() {
            if (config != null && state != PlayerState.PLAYING) {
                playingSince = SystemClock.elapsedRealtime();
                changeState(PlayerState.PLAYING);
            }
        }

        @Override
        public void pause() {
            if (state == PlayerState.PLAYING) {
                playedMillis += SystemClock.elapsedRealtime() - playingSince;
                playingSince = -1;
                changeState(PlayerState.PAUSED);
            }
        }
    };

    public PlayerViewController(Context context) {
        super(context);
    }

    public PlayerViewController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadPlayerIntoActivity(Activity activity) {
    }

    /** Like the real player, which loads its web player first, states are reported later on the main thread. */
    public void initWithConfiguration(StreamConfig config) {
        this.config = config;
        if (config == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (this.config != config) {
                return;
            }
            changeState(PlayerState.LOADED);
            changeState(PlayerState.READY);
            if ("true".equals(config.options.get("autoPlay"))) {
                mediaControl.start();
            }
        });
    }

    public void setOnKPStateChangedEventListener(KPStateChangedEventListener listener) {
        this.listener = listener;
    }

    public void setCastProvider(CastManager castProvider) {
        this.castProvider = castProvider;
    }

    public KMediaControl getMediaControl() {
        return mediaControl;
    }

    /** Seconds played so far. */
    public double getCurrentPlaybackTime() {
        long millis = playedMillis;
        if (playingSince >= 0) {
            millis += SystemClock.elapsedRealtime() - playingSince;
        }
        return millis / 1000.0;
    }

    /** A stream's length is not known without a renderer: 0. */
    public double getDurationSec() {
        return 0;
    }

    public void removePlayer() {
        mediaControl.pause();
        config = null;
        state = null;
    }

    private void changeState(PlayerState newState) {
        state = newState;
        if (listener != null) {
            listener.onKPlayerStateChanged(this, newState);
        }
    }
}
