package com.cysanix.video2.stream.player;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;

import androidx.activity.l_2;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.mediarouter.app.CustomMediaRouteButton;
import androidx.mediarouter.app.MediaRouteButton;

import a5.Logger;

import app.casts.ArticleToolbarStateLazy;

import com.kaltura.playersdk.PlayerViewController;

import app.core.CommonUtils;
import core.Lazies;

import gg.Lambda;

import h5.Preconditions;

import j$.time.LocalDateTime;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.functions.Function0;

import og.Intrinsics;

import playerbinding.ActivityStreamPlayerBinding;

import r1.MediaRouteSelector;

import app.stream.CastHolder;
import app.stream.PlayerStateListener;
import app.stream.StreamConfigHolder;

import tracker.TrackingApi;
import tracker.TrackingHub;

import uk.co.tallevel.fli.birmingham.R;

import v5.i1_2;
import v5.k0_2;

import w4.CastButtonFactory;
import w4.CastContext;
import w4.SessionManager;
import w4.i0_2;
import w4.o0_2;
import w4.v_2;

/**
 * Plays one stream from the CONFIG_KEY extra and reports playback on local pause; while a cast
 * session is connected, local pausing and reporting are skipped.
 */
public final class StreamPlayerActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE;
    /**
     * Each of these three is built on first access, not at construction; setContentView in
     * onCreate is the binding's first use.
     */
    public final ArticleToolbarStateLazy binding$delegate = (ArticleToolbarStateLazy) Lazies.lazy(new BindingInitializer());
    public CastHolder castHolder;
    public com.kaltura.playersdk.casting.a_2 castManager;
    public final ArticleToolbarStateLazy config$delegate = (ArticleToolbarStateLazy) Lazies.lazy(new ConfigInitializer());
    public Long playbackPosition;
    public LocalDateTime pauseTime;
    public LocalDateTime startTime;
    public final ArticleToolbarStateLazy videoTitle$delegate = (ArticleToolbarStateLazy) Lazies.lazy(new VideoTitleInitializer());

    static {
        DEFAULT_VALUE = 0;
    }

    private final class BindingInitializer extends Lambda implements Function0 {
        BindingInitializer() {
            super(0);
        }

        @Override
        public final Object invoke() {
            View view = StreamPlayerActivity.this.getLayoutInflater().inflate(R.layout.activity_stream_player, null, false);
            // id tracks the view under check, so the exception names the first missing one.
            int id = R.id.media_route_button;
            CustomMediaRouteButton button = (CustomMediaRouteButton) l_2.u(view, R.id.media_route_button);
            if (button != null) {
                id = R.id.player;
                PlayerViewController controller = (PlayerViewController) l_2.u(view, R.id.player);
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
            // The activity cannot run without a config, so a missing CONFIG_KEY fails at the first
            // getConfig call.
            if (serializable == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            return (kd.a_2) serializable;
        }
    }

    public final ActivityStreamPlayerBinding getBinding() {
        return (ActivityStreamPlayerBinding) this.binding$delegate.getValue();
    }

    public final kd.a_2 getConfig() {
        return (kd.a_2) this.config$delegate.getValue();
    }

    /**
     * casting picks the stream name, "Stream Cast" if true and "Stream" otherwise. Unset times
     * become empty strings and an unset start position becomes 0.
     */
    public final void reportPlayback(boolean casting) {
        TrackingApi instance = TrackingHub.Companion.getManager();
        String entryId = getConfig().l;
        Intrinsics.g(entryId, "config.entryId");
        String streamName = casting ? "Stream Cast" : "Stream";
        Intent intent = getIntent();
        String emptyText = "";
        Bundle extras = intent == null ? null : intent.getExtras();
        String title = extras == null ? null : extras.getString("VIDEO_TITLE");
        Intent intent2 = getIntent();
        Bundle bundle = intent2 == null ? null : intent2.getExtras();
        String videoType = "Video";
        // Defaults to "Video"; only an IS_LIVE extra set to true changes it.
        if (bundle != null && bundle.getBoolean("IS_LIVE")) {
            videoType = "Live Video";
        }
        Long duration = Long.valueOf((long) getBinding().player.getDurationSec());
        LocalDateTime localDateTime = this.startTime;
        // The trailing 'Z' is literal text; LocalDateTime carries no zone, so the local time is
        // written as is, not converted to UTC.
        String formatDateTime = localDateTime == null ? null : CommonUtils.formatDateTime(localDateTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        if (formatDateTime == null) {
            formatDateTime = emptyText;
        }
        LocalDateTime localDateTime2 = this.pauseTime;
        String formatDateTime2 = localDateTime2 == null ? null : CommonUtils.formatDateTime(localDateTime2, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        if (formatDateTime2 == null) {
            formatDateTime2 = emptyText;
        }
        Long position = this.playbackPosition;
        // Position at the last resume, then the position now; both are cast to long, dropping any
        // fraction.
        instance.trackPlayback(entryId, streamName, title, videoType, duration, formatDateTime, formatDateTime2, position == null ? 0L : position.longValue(), (long) getBinding().player.getCurrentPlaybackTime());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        Context applicationContext = getApplicationContext();
        MediaRouteButton mediaRouteButton = getBinding().mediaRouteButton;
        // Cast button setup: apply the merged route selector and keep a weak reference to the button
        ArrayList buttons = CastButtonFactory.a;
        Preconditions.e("Must be called from the main thread.");
        if (mediaRouteButton != null) {
            Preconditions.e("Must be called from the main thread.");
            Logger logger = CastContext.h;
            Preconditions.e("Must be called from the main thread.");
            CastContext castContext;
            try {
                // If the cast module fails to load, the failure is logged and ignored; the button
                // gets no route selector but is still added to CastButtonFactory.a as a weak
                // reference.
                castContext = CastContext.b(applicationContext);
            } catch (RuntimeException e) {
                CastContext.h.c("Failed to load module from Google Play services. Cast will not work properly. Might due to outdated Google Play services. Ignoring this failure silently.", e);
                castContext = null;
            }
            if (castContext != null) {
                Preconditions.e("Must be called from the main thread.");
                MediaRouteSelector routeSelector;
                try {
                    routeSelector = MediaRouteSelector.fromBundle(castContext.b.g());
                } catch (RemoteException e) {
                    CastContext.h.b(e, "Unable to call %s on %s.", "getMergedSelectorAsBundle", o0_2.class.getSimpleName());
                    routeSelector = null;
                }
                // A selector that failed to load leaves the button's current one in place.
                if (routeSelector != null) {
                    mediaRouteButton.setRouteSelector(routeSelector);
                }
            }
            CastButtonFactory.a.add(new WeakReference(mediaRouteButton));
        }
        i1_2.b(k0_2.CAST_DEFAULT_MEDIA_ROUTER_DIALOG);
        MediaRouteButton mediaRouteButton2 = getBinding().mediaRouteButton;
        Intrinsics.g(mediaRouteButton2, "binding.mediaRouteButton");
        // StreamConfigHolder.config must be set before this activity is created; if null, onCreate
        // throws.
        StreamConfigHolder.Config config = StreamConfigHolder.config;
        if (config == null) {
            Intrinsics.q("config");
            throw null;
        }
        // View.VISIBLE (0) only when castAppId is set, otherwise View.GONE (8).
        mediaRouteButton2.setVisibility(config.castAppId != null ? 0 : 8);
        getBinding().player.loadPlayerIntoActivity(this);
        getBinding().player.initWithConfiguration(getConfig());
        getBinding().player.setOnKPStateChangedEventListener(new PlayerStateListener(this));
        Context applicationContext2 = getApplicationContext();
        if (StreamConfigHolder.config == null) {
            Intrinsics.q("config");
            throw null;
        }
        com.kaltura.playersdk.casting.a_2 castManager3 = new com.kaltura.playersdk.casting.a_2(applicationContext2);
        if (castManager3.isConnected()) {
            CastContext.b(getApplicationContext()).a().b(true);
        }
        // The listener registered here is removed in onDestroy only when both castHolder and
        // castManager are set.
        CastHolder castHolder2 = new CastHolder(this, castManager3);
        this.castHolder = castHolder2;
        CastContext sharedInstance = castManager3.c;
        Objects.requireNonNull(sharedInstance);
        Preconditions.e("Must be called from the main thread.");
        SessionManager sessionManager = sharedInstance.c;
        Objects.requireNonNull(sessionManager);
        try {
            sessionManager.a.J1(new i0_2(castHolder2));
        } catch (RemoteException e2) {
            SessionManager.c.b(e2, "Unable to call %s on %s.", "addCastStateListener", v_2.class.getSimpleName());
        }
        // Assigned after listener registration; onDestroy skips all cast cleanup while it is null.
        this.castManager = castManager3;
        getWindow().addFlags(1024);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Release order: cast provider cleared, player removed, then cast listeners detached and
        // castManager dropped.
        getBinding().player.setCastProvider(null);
        getBinding().player.removePlayer();
        CastHolder castHolder2 = this.castHolder;
        if (castHolder2 != null) {
            com.kaltura.playersdk.casting.a_2 castManager1 = this.castManager;
            if (castManager1 != null) {
                CastContext sharedInstance = castManager1.c;
                Objects.requireNonNull(sharedInstance);
                Preconditions.e("Must be called from the main thread.");
                SessionManager sessionManager = sharedInstance.c;
                Objects.requireNonNull(sessionManager);
                try {
                    sessionManager.a.F0(new i0_2(castHolder2));
                } catch (RemoteException e) {
                    SessionManager.c.b(e, "Unable to call %s on %s.", "removeCastStateListener", v_2.class.getSimpleName());
                }
            }
        }
        com.kaltura.playersdk.casting.a_2 castManager2 = this.castManager;
        if (castManager2 != null) {
            nd.b_2 sessionListener = castManager2.h;
            // Set to null after removal, so the session listener is removed at most once.
            if (sessionListener != null) {
                castManager2.a.e(sessionListener);
                castManager2.h = null;
            }
        }
        com.kaltura.playersdk.casting.a_2 castManager3 = this.castManager;
        if (castManager3 != null) {
            castManager3.g = null;
        }
        this.castManager = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        com.kaltura.playersdk.casting.a_2 manager = this.castManager;
        boolean z = false;
        // While cast is connected, the local player is left running and no report is sent.
        if (manager != null && manager.isConnected()) {
            z = true;
        }
        if (!z) {
            getBinding().player.getMediaControl().pause();
            this.pauseTime = LocalDateTime.now();
            reportPlayback(false);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        com.kaltura.playersdk.casting.a_2 manager = this.castManager;
        boolean z = false;
        if (manager != null && manager.isConnected()) {
            z = true;
        }
        if (!z) {
            // startTime is refreshed only when not casting, so a later local pause after casting
            // reports the older start.
            this.startTime = LocalDateTime.now();
        }
        // Recorded on every resume; the next local pause reports it as the start position.
        this.playbackPosition = Long.valueOf((long) getBinding().player.getCurrentPlaybackTime());
    }
}
