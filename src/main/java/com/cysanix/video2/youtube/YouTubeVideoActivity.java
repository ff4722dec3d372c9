package com.cysanix.video2.youtube;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.l_2;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.cysanix.tracker.core.TrackingBroadcaster;

import app.broadcast.ContentEvent;
import bridge.YouTubePlayerBridge;
import app.core.CoroutineUtils;
import app.databinding.GroupViewBinding;
import app.casts.ArticleToolbarStateLazy;
import preconditions.Preconditions;
import proto.ProtoRuntimeException;
import tracker.TrackingHub;

import lambdas.Lambda;

import kotlin.jvm.functions.Function0;

import checks.Intrinsics;

import remote.BridgeRepository;

import uk.co.tallevel.fli.birmingham.R;

/**
 * Plays one YouTube video whose id comes from the VIDEO_ID_KEY extra. A missing id throws
 * IllegalArgumentException on first read.
 */
public final class YouTubeVideoActivity extends YouTubeBaseActivity {
    public static final Companion Companion = new Companion();
    public GroupViewBinding binding;
    public final ArticleToolbarStateLazy videoId;

    public YouTubeVideoActivity() {
        // The id is read lazily on first getValue(), because the intent is not yet attached while
        // the constructor runs.
        this.videoId = (ArticleToolbarStateLazy) CoroutineUtils.lazy(new VideoIdProvider());
    }

    public static final class Companion {
    }

    public final class VideoIdProvider extends Lambda implements Function0 {
        public VideoIdProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            String videoId = YouTubeVideoActivity.this.getIntent().getStringExtra("VIDEO_ID_KEY");
            if (videoId == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            return videoId;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        getWindow().getDecorView().setSystemUiVisibility(4102);

        LayoutInflater layoutInflater = getLayoutInflater();
        View inflatedView = layoutInflater.inflate(R.layout.activity_youtube_video, null, false);

        int playerId = R.id.player;
        // Fails fast, naming the resource, when the layout has no player view with this id.
        YouTubePlayerView playerView = (YouTubePlayerView) l_2.u(inflatedView, playerId);
        if (playerView == null) {
            String resourceName = inflatedView.getResources().getResourceName(playerId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The layout root must be a FrameLayout, or this cast throws.
        FrameLayout frameLayout = (FrameLayout) inflatedView;
        this.binding = new GroupViewBinding(frameLayout, playerView);
        setContentView(frameLayout);

        String videoName = getIntent().getStringExtra("VIDEO_NAME_KEY");
        if (videoName == null) {
            // Tracking receives an empty name instead of null when no name extra is given.
            videoName = "";
        }

        TrackingHub hub = TrackingHub.instance;
        TrackingBroadcaster broadcaster = hub.getBroadcaster();
        ContentEvent contentEvent = new ContentEvent(
                "Video",
                "Clicked",
                (String) this.videoId.getValue(),
                videoName,
                0.0
        );
        broadcaster.events.broadcast(contentEvent);

        GroupViewBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        YouTubePlayerView youTubeView = (YouTubePlayerView) binding.content;
        String apiKey = l_2.l;
        // A null key throws here. An empty key is rejected by checkNotEmpty next.
        if (apiKey == null) {
            Intrinsics.throwUninitializedPropertyAccessException("apiKey");
            throw null;
        }

        // Initialize the player view; the listener gets the player on success
        Preconditions.checkNotEmpty(apiKey, "Developer key cannot be null or empty");
        youTubeView.l.b(youTubeView, apiKey, new YouTubePlayer.OnInitializedListener() {
            @Override
            public void a(YouTubePlayer youTubePlayer) {
                // Success callback: load the video, then start playback. RemoteException from the
                // bridge is rethrown unchecked, since the callback cannot throw checked
                // exceptions.
                if (youTubePlayer != null) {
                    String id = (String) YouTubeVideoActivity.this.videoId.getValue();
                    YouTubePlayerBridge bridge = (YouTubePlayerBridge) youTubePlayer;
                    try {
                        ((BridgeRepository) bridge.player).loadVideo(id);
                    } catch (RemoteException e) {
                        throw new ProtoRuntimeException(e);
                    }
                }
                if (youTubePlayer != null) {
                    YouTubePlayerBridge bridge = (YouTubePlayerBridge) youTubePlayer;
                    try {
                        ((BridgeRepository) bridge.player).play();
                    } catch (RemoteException e) {
                        throw new ProtoRuntimeException(e);
                    }
                }
            }

            @Override
            public void b() {
                // Failure callback: only a toast is shown, and the activity stays open.
                Toast.makeText(YouTubeVideoActivity.this, R.string.youtube_video_generic_error, 0).show();
            }
        });
    }
}
