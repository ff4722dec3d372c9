/*
 * Runs a Kaltura player in a bound service that keeps its media session and playback notification
 * apart from any activity. onCreate builds a media session with empty metadata and hands it to the
 * notification helper. onStartCommand fills the config and text fields from the first intent that
 * carries them, then applies a play, pause or stop action to whatever player is attached. The
 * player itself is created and attached from outside through the LocalBinder, so play and pause do
 * nothing until a client has connected. onDestroy detaches and removes the player, cancels the
 * notification and releases the session.
 */
package com.cysanix.video2.stream.player;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.lifecycle.LifecycleService;

import com.kaltura.playersdk.PlayerViewController;
import com.kaltura.playersdk.interfaces.KMediaControl;

import app.stream.NotificationHelper;

import kotlin.jvm.internal.Intrinsics;

import player.PlayerState;
import playerconfig.StreamConfig;

public final class StreamPlayerService extends LifecycleService {
    public static final Companion Companion = new Companion();
    public PlayerViewController playerView;
    public NotificationHelper notifications;
    public StreamConfig config;
    public String title;
    public String description;
    public String thumbnail;
    public boolean autoPlay = true;
    private MediaSessionCompat mediaSession;
    /** True until the first playing state has put the service in the foreground. */
    public boolean shouldStartForeground = true;
    public final LocalBinder binder = new LocalBinder();

    /**
     * Binder for clients in the same process: they cast the IBinder from onBind to this type and
     * call getService to reach the running service instance directly.
     */
    public final class LocalBinder extends Binder {
        public LocalBinder() {
            Intrinsics.checkNotNullParameter(StreamPlayerService.this, "this$0");
        }

        public StreamPlayerService getService() {
            return StreamPlayerService.this;
        }
    }

    public StreamPlayerService() {
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The session is tagged with this class's name; empty metadata is set before the
        // notification helper is built so the helper starts with a session that has metadata.
        MediaSessionCompat mediaSession = new MediaSessionCompat(this, StreamPlayerService.class.getName(), null, null);
        mediaSession.setMetadata(new MediaMetadataCompat.Builder().build());
        this.mediaSession = mediaSession;
        // The helper shares this service's media session, and onDestroy uses the helper's
        // notification manager to cancel the notification.
        this.notifications = new NotificationHelper(this, mediaSession);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onBind(intent);
        return binder;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        PlayerViewController playerViewController = this.playerView;
        if (playerViewController != null) {
            // The state listener is cleared before the player is removed, so the listener gets no
            // state changes while the player is torn down.
            playerViewController.setOnKPStateChangedEventListener(null);
        }

        PlayerViewController playerViewController2 = this.playerView;
        if (playerViewController2 != null) {
            playerViewController2.removePlayer();
        }

        NotificationHelper notificationHelper = this.notifications;
        if (notificationHelper != null) {
            // Cancels notification id 666 through the helper's manager; if onCreate never ran the
            // helper is null and nothing is cancelled.
            notificationHelper.getNotificationManager().cancel(666);
        }

        if (this.mediaSession != null) {
            this.mediaSession.release();
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        // Config is read only while still null, so the first start intent wins: a later intent
        // with only an action and no extras keeps the stored config, and a later intent with a
        // different config is ignored.
        if (this.config == null) {
            StreamConfig cfg = null;
            if (intent != null) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    Object obj = bundle.getSerializable("CONFIG_KEY");
                    // A missing CONFIG_KEY or a value of another type leaves config null, and a
                    // later start intent can still supply it.
                    cfg = (obj instanceof StreamConfig) ? (StreamConfig) obj : null;
                }
            }
            this.config = cfg;
        }

        String title = this.title;
        // Same first-wins rule as config: once a title is stored, later intents cannot replace it,
        // and a null intent or missing extras leaves it null.
        if (title == null) {
            this.title = (intent == null) ? null : intent.getExtras() != null ? intent.getExtras().getString("TITLE_KEY") : null;
        }

        String description = this.description;
        if (description == null) {
            this.description = (intent == null) ? null : intent.getExtras() != null ? intent.getExtras().getString("DESCRIPTION_KEY") : null;
        }

        String thumbnail = this.thumbnail;
        if (thumbnail == null) {
            this.thumbnail = (intent == null) ? null : intent.getExtras() != null ? intent.getExtras().getString("THUMBNAIL_KEY") : null;
        }

        String action = intent == null ? null : intent.getAction();
        if (action != null) {
            // Dispatch is by the action's String.hashCode, and each case still checks equals so a
            // different string with the same hash does nothing; unknown or null actions are
            // ignored.
            switch (action.hashCode()) {
                case -528827491:
                    if (action.equals("ACTION_PLAY")) {
                        PlayerViewController playerViewController = this.playerView;
                        if (playerViewController != null) {
                            KMediaControl kMediaControl = playerViewController.getMediaControl();
                            if (kMediaControl != null) {
                                // Only works after a client has attached a player; before that
                                // playerView is null and the play action is dropped.
                                kMediaControl.start();
                            }
                        }
                    }
                    break;
                case -528730005:
                    if (action.equals("ACTION_STOP")) {
                        // Stopping ends the service; onDestroy then runs its teardown.
                        stopSelf();
                    }
                    break;
                case 785908365:
                    if (action.equals("ACTION_PAUSE")) {
                        PlayerViewController playerViewController = this.playerView;
                        if (playerViewController != null) {
                            KMediaControl kMediaControl = playerViewController.getMediaControl();
                            if (kMediaControl != null) {
                                kMediaControl.pause();
                            }
                        }
                    }
                    break;
            }
        }

        // If the process is killed, the system does not recreate this service unless new start
        // intents are pending.
        return START_NOT_STICKY;
    }

    public static final class Companion {
    }

    /** Player states that change the notification: 1 playing, 2 paused. */
    public static final class WhenMappings {
        /**
         * Indexed by PlayerState ordinal; every state other than the two set below stays 0.
         */
        public static final int[] $SwitchMap$player$PlayerState = new int[PlayerState.values().length];

        static {
            $SwitchMap$player$PlayerState[PlayerState.PLAYING.ordinal()] = 1;
            $SwitchMap$player$PlayerState[PlayerState.PAUSED.ordinal()] = 2;
        }
    }
}
