/*
 * Plays one YouTube video full screen. The video id is read lazily from the launching intent, and
 * the first read happens when the content event is built in onCreate. onCreate inflates the
 * layout, checks for the player view, sets the content, and broadcasts a "Video"/"Clicked" event
 * with the id and the video name. It then initializes the player view with the static apiKey. On
 * success the video is loaded and played; on failure a short toast is shown. apiKey must be
 * assigned before this activity is created.
 */
package com.cysanix.video2.youtube;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.cysanix.tracker.core.TrackingBroadcaster;

import app.broadcast.ContentEvent;
import app.databinding.GroupViewBinding;
import tracker.TrackingHub;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import uk.co.tallevel.fli.birmingham.R;

public final class YouTubeVideoActivity extends YouTubeBaseActivity {
    public static final Companion Companion = new Companion();
    /**
     * The YouTube developer key; set at app start before this screen opens.
     */
    public static String apiKey;
    public GroupViewBinding binding;
    public final Lazy videoId;

    public YouTubeVideoActivity() {
        // The lazy value reads the intent once, on the first getValue, and returns the same string
        // after that.
        this.videoId = LazyKt.lazy(new VideoIdProvider());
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
                // A missing VIDEO_ID_KEY throws on the first read, which is in onCreate, so the
                // activity fails before the event is broadcast or the player is initialized.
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
        YouTubePlayerView playerView = (YouTubePlayerView) inflatedView.findViewById(playerId);
        // findViewById returns null when the layout has no player id; the exception then names the
        // missing resource.
        if (playerView == null) {
            String resourceName = inflatedView.getResources().getResourceName(playerId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // Assumes the layout's root view is a FrameLayout; any other root makes this cast throw.
        FrameLayout frameLayout = (FrameLayout) inflatedView;
        this.binding = new GroupViewBinding(frameLayout, playerView);
        setContentView(frameLayout);

        String videoName = getIntent().getStringExtra("VIDEO_NAME_KEY");
        if (videoName == null) {
            // The event always gets a non-null name; an intent without VIDEO_NAME_KEY sends an
            // empty string.
            videoName = "";
        }

        TrackingHub hub = TrackingHub.INSTANCE;
        TrackingBroadcaster broadcaster = hub.getBroadcaster();
        ContentEvent contentEvent = new ContentEvent(
                "Video",
                "Clicked",
                (String) this.videoId.getValue(),
                videoName,
                0.0
        );
        broadcaster.broadcast(contentEvent);

        GroupViewBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // binding.content is typed loosely and cast back to the player view that was checked
        // above.
        YouTubePlayerView youTubeView = (YouTubePlayerView) binding.content;
        String apiKey = YouTubeVideoActivity.apiKey;
        // A null key throws here. An empty key is rejected by initialize next.
        if (apiKey == null) {
            Intrinsics.throwUninitializedPropertyAccessException("apiKey");
            throw null;
        }

        // Initialize the player view; the listener gets the player on success
        youTubeView.initialize(apiKey, new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
                // Success callback: load the video, then start playback.
                if (youTubePlayer != null) {
                    // Uses the cached lazy value, so the video loaded is the same id that was sent
                    // in the content event.
                    String id = (String) YouTubeVideoActivity.this.videoId.getValue();
                    youTubePlayer.loadVideo(id);
                }
                if (youTubePlayer != null) {
                    youTubePlayer.play();
                }
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
                // Duration 0 is Toast.LENGTH_SHORT; the failure result is not inspected, so every
                // failure shows the same generic message.
                Toast.makeText(YouTubeVideoActivity.this, R.string.youtube_video_generic_error, 0).show();
            }
        });
    }
}
