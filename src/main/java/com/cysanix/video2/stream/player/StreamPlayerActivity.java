/*
 * Plays one video or live stream in a Kaltura player with a Cast button, and reports each watched
 * stretch to TrackingHub. The binding, the StreamConfig from the intent and the title are built
 * lazily on first use. onResume stamps startTime and playbackPosition. When no Cast session is
 * connected, onPause pauses the player, stamps pauseTime and calls reportPlayback, which sends
 * those values along with the current position and the duration. onCreate wires up the player and
 * a CastHolder listener, and onDestroy releases them.
 */
package com.cysanix.video2.stream.player;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.kaltura.playersdk.PlayerViewController;
import com.kaltura.playersdk.casting.CastManager;

import app.core.CommonUtils;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import player.PlayerState;
import playerbinding.ActivityStreamPlayerBinding;
import playerconfig.StreamConfig;

import app.stream.CastHolder;
import app.stream.PlayerStateListener;
import app.stream.StreamConfigHolder;

import tracker.TrackingApi;
import tracker.TrackingHub;

import uk.co.tallevel.fli.birmingham.R;

public final class StreamPlayerActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE;
    /**
     * Lazy, so the layout is inflated on the first getBinding call, which onCreate makes before
     * the binding is used anywhere else.
     */
    public final Lazy binding$delegate = LazyKt.lazy(new BindingInitializer());
    public CastHolder castHolder;
    public CastManager castManager;
    /**
     * Throws IllegalArgumentException on first access if the intent has no CONFIG_KEY extra.
     */
    public final Lazy config$delegate = LazyKt.lazy(new ConfigInitializer());
    /**
     * Player position when the activity last resumed; it is reported as 0 while still unset.
     */
    public Long playbackPosition;
    /**
     * Device-local times of the last resume (startTime) and the last pause made without casting
     * (pauseTime); a missing one is reported as an empty string.
     */
    public LocalDateTime pauseTime;
    public LocalDateTime startTime;
    public final Lazy videoTitle$delegate = LazyKt.lazy(new VideoTitleInitializer());

    static {
        DEFAULT_VALUE = 0;
    }

    /** Player states whose change sets pauseTime: 1 paused, 2 ended. */
    public static final class PlayerStateMap {
        /**
         * Sized to every PlayerState so indexing by ordinal stays in range; states not listed stay
         * 0.
         */
        public static final int[] $SwitchMap$player$PlayerState = new int[PlayerState.values().length];

        static {
            $SwitchMap$player$PlayerState[PlayerState.PAUSED.ordinal()] = 1;
            $SwitchMap$player$PlayerState[PlayerState.ENDED.ordinal()] = 2;
        }
    }

    private final class BindingInitializer extends Lambda implements Function0 {
        BindingInitializer() {
            super(0);
        }

        @Override
        public final Object invoke() {
            View view = StreamPlayerActivity.this.getLayoutInflater().inflate(R.layout.activity_stream_player, null, false);
            // id tracks the view under check, so the thrown message names whichever view is
            // missing.
            int id = R.id.media_route_button;
            MediaRouteButton button = (MediaRouteButton) view.findViewById(R.id.media_route_button);
            if (button != null) {
                id = R.id.player;
                PlayerViewController controller = (PlayerViewController) view.findViewById(R.id.player);
                if (controller != null) {
                    return new ActivityStreamPlayerBinding((ConstraintLayout) view, button, controller);
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    private final class VideoTitleInitializer extends Lambda implements Function0 {
        VideoTitleInitializer() {
            super(0);
        }

        @Override
        public final Object invoke() {
            Bundle extras = StreamPlayerActivity.this.getIntent().getExtras();
            // Null when the intent has no extras or no VIDEO_TITLE.
            return extras == null ? null : extras.getString("VIDEO_TITLE");
        }
    }

    private final class ConfigInitializer extends Lambda implements Function0 {
        ConfigInitializer() {
            super(0);
        }

        @Override
        public final Object invoke() {
            Bundle extras = StreamPlayerActivity.this.getIntent().getExtras();
            Serializable serializable = extras == null ? null : extras.getSerializable("CONFIG_KEY");
            if (serializable == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            // A value that is not a StreamConfig throws ClassCastException here.
            return (StreamConfig) serializable;
        }
    }

    public final ActivityStreamPlayerBinding getBinding() {
        return (ActivityStreamPlayerBinding) this.binding$delegate.getValue();
    }

    public final StreamConfig getConfig() {
        return (StreamConfig) this.config$delegate.getValue();
    }

    /**
     * Sends one playback record: the entry ID, the stream name (Stream Cast when casting), the
     * title, the video type from IS_LIVE, the duration, the UTC start and pause times, the resume
     * position and the current position.
     */
    public final void reportPlayback(boolean casting) {
        TrackingApi instance = TrackingHub.INSTANCE.getManager();
        // The null check guards config.videoId, which is the value sent as the entry ID.
        String entryId = getConfig().videoId;
        Intrinsics.checkNotNullExpressionValue(entryId, "config.entryId");
        String streamName = casting ? "Stream Cast" : "Stream";
        Intent intent = getIntent();
        String emptyText = "";
        Bundle extras = intent == null ? null : intent.getExtras();
        String title = extras == null ? null : extras.getString("VIDEO_TITLE");
        Intent intent2 = getIntent();
        Bundle bundle = intent2 == null ? null : intent2.getExtras();
        String videoType = "Video";
        // Missing extras and an IS_LIVE of false both give Video.
        if (bundle != null && bundle.getBoolean("IS_LIVE")) {
            videoType = "Live Video";
        }
        Long duration = Long.valueOf((long) getBinding().player.getDurationSec());
        LocalDateTime localDateTime = this.startTime;
        // The trailing 'Z' is literal text; LocalDateTime carries no zone, so the local time is
        // converted from the device zone to UTC before it is written.
        String formatDateTime = localDateTime == null ? null : CommonUtils.formatDateTime(localDateTime.atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC).toLocalDateTime(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        if (formatDateTime == null) {
            formatDateTime = emptyText;
        }
        LocalDateTime localDateTime2 = this.pauseTime;
        // pauseTime gets the same conversion: 18:30 local in a UTC+1 zone becomes 17:30 and prints
        // as T17:30:00.000Z.
        String formatDateTime2 = localDateTime2 == null ? null : CommonUtils.formatDateTime(localDateTime2.atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC).toLocalDateTime(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        if (formatDateTime2 == null) {
            formatDateTime2 = emptyText;
        }
        Long position = this.playbackPosition;
        // playbackPosition is null before the first onResume, hence the 0 fallback; the last
        // argument is the position right now.
        instance.trackPlayback(entryId, streamName, title, videoType, duration, formatDateTime, formatDateTime2, position == null ? 0L : position.longValue(), (long) getBinding().player.getCurrentPlaybackTime());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        Context applicationContext = getApplicationContext();
        MediaRouteButton mediaRouteButton = getBinding().mediaRouteButton;
        // Cast button setup: apply the merged route selector and keep a weak reference to the button
        CastButtonFactory.setUpMediaRouteButton(applicationContext, mediaRouteButton);
        MediaRouteButton mediaRouteButton2 = getBinding().mediaRouteButton;
        Intrinsics.checkNotNullExpressionValue(mediaRouteButton2, "binding.mediaRouteButton");
        StreamConfigHolder.Config config = StreamConfigHolder.config;
        if (config == null) {
            Intrinsics.throwUninitializedPropertyAccessException("config");
            throw null;
        }
        // The Cast button is hidden when there is no castAppId; an unset StreamConfigHolder config
        // throws.
        mediaRouteButton2.setVisibility(config.castAppId != null ? View.VISIBLE : View.GONE);
        // The player is attached to this activity, configured from the intent's StreamConfig
        // (which throws if absent), and given a PlayerStateListener for state changes.
        getBinding().player.loadPlayerIntoActivity(this);
        getBinding().player.initWithConfiguration(getConfig());
        getBinding().player.setOnKPStateChangedEventListener(new PlayerStateListener(this));
        Context applicationContext2 = getApplicationContext();
        // Throws if the shared config was never set, before any CastManager is created.
        if (StreamConfigHolder.config == null) {
            Intrinsics.throwUninitializedPropertyAccessException("config");
            throw null;
        }
        CastManager castManager3 = new CastManager(applicationContext2);
        // A Cast session that is still connected when the player opens is ended, with true also
        // stopping casting on the receiver.
        if (castManager3.isConnected()) {
            CastContext.getSharedInstance(getApplicationContext()).getSessionManager().endCurrentSession(true);
        }
        // The CastHolder gets this activity and the manager and is registered for Cast state
        // changes; onDestroy removes it.
        CastHolder castHolder2 = new CastHolder(this, castManager3);
        this.castHolder = castHolder2;
        CastContext sharedInstance = castManager3.castContext;
        // Null where the device has no Cast framework (no Play services): nothing to listen to.
        if (sharedInstance != null) {
            sharedInstance.addCastStateListener(castHolder2);
        }
        this.castManager = castManager3;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Detaches casting and tears down the player before the Cast listeners are released.
        getBinding().player.setCastProvider(null);
        getBinding().player.removePlayer();
        // The state listener is removed only when both the holder and the manager exist.
        CastHolder castHolder2 = this.castHolder;
        if (castHolder2 != null) {
            CastManager castManager1 = this.castManager;
            if (castManager1 != null) {
                CastContext sharedInstance = castManager1.castContext;
                if (sharedInstance != null) {
                    sharedInstance.removeCastStateListener(castHolder2);
                }
            }
        }
        CastManager castManager2 = this.castManager;
        if (castManager2 != null) {
            SessionManagerListener<CastSession> sessionListener = castManager2.sessionListener;
            if (sessionListener != null) {
                castManager2.sessionManager.removeSessionManagerListener(sessionListener, CastSession.class);
                castManager2.sessionListener = null;
            }
        }
        CastManager castManager3 = this.castManager;
        if (castManager3 != null) {
            castManager3.remoteControl = null;
        }
        // With the manager gone, any later onPause or onResume treats casting as not connected.
        this.castManager = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        CastManager manager = this.castManager;
        boolean z = false;
        // z is true only when a CastManager exists and is connected; in that case the local player
        // is not paused, pauseTime keeps its last value and no report is sent.
        if (manager != null && manager.isConnected()) {
            z = true;
        }
        if (!z) {
            getBinding().player.getMediaControl().pause();
            // pauseTime is set before reportPlayback so the report carries this pause;
            // reportPlayback(false) always labels the record Stream.
            this.pauseTime = LocalDateTime.now();
            reportPlayback(false);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        CastManager manager = this.castManager;
        boolean z = false;
        if (manager != null && manager.isConnected()) {
            z = true;
        }
        if (!z) {
            // While casting, startTime keeps its previous value, but the position below is taken
            // either way.
            this.startTime = LocalDateTime.now();
        }
        // The next reportPlayback sends this resume position as the start position.
        this.playbackPosition = Long.valueOf((long) getBinding().player.getCurrentPlaybackTime());
    }
}
