/*
 * Launches playback for a media state published by the main view model. invoke acts as
 * MainActivity.handlePlayMediaState, bound to the receiver passed in. When the state holds a
 * stream item, a video item starts StreamPlayerActivity and an audio item starts
 * StreamPlayerService, each with a StreamConfig built from the item's stream parameters. A state
 * with no stream item does nothing.
 */
package app.main.handlers;

import android.content.Intent;

import com.cysanix.video2.stream.player.StreamPlayerActivity;
import com.cysanix.video2.stream.player.StreamPlayerService;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.media2.StreamPlayItem;
import playerconfig.StreamConfig;
import app.stream.StreamParams;

import uk.co.tallevel.fli.birmingham.features.main.MainActivity;
import uk.co.tallevel.fli.birmingham.features.main.MainViewModel;

public final class PlayMediaStateHandler extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        MainViewModel.PlayMediaState playMediaState = (MainViewModel.PlayMediaState) obj;
        Intrinsics.checkNotNullParameter(playMediaState, "p0");
        // The bound receiver is cast to MainActivity, so a receiver of any other type fails the
        // cast here.
        MainActivity mainActivity = (MainActivity) this.receiver;
        int i = MainActivity.ZERO;
        Objects.requireNonNull(mainActivity);
        StreamPlayItem streamPlayItem = playMediaState.streamPlay;
        // A null stream item leaves nothing to play, and the method only returns Unit.
        if (streamPlayItem != null) {
            if (!streamPlayItem.isAudio) {
                StreamParams streamParams = streamPlayItem.params;
                Intrinsics.checkNotNullParameter(streamParams, "params");
                // The constructor takes the stream URL, UI config and partner id. Video id and
                // session are set afterwards, and the enabled flag is turned on.
                StreamConfig streamConfig = new StreamConfig(streamParams.streamUrl, streamParams.uiConfig, streamParams.partnerId);
                streamConfig.videoId = streamParams.videoId;
                streamConfig.kSession = streamParams.kSession;
                streamConfig.enabled = true;
                // Video is set to start at once, and the full-screen button plugin option is set
                // to false.
                streamConfig.setOption("autoPlay", "true");
                streamConfig.setOption("fullScreenBtn.plugin", "false");
                String str = streamParams.title;
                boolean z2 = streamParams.isLive;
                // The activity receives the config, title and live flag as extras.
                Intent intent = new Intent(mainActivity, StreamPlayerActivity.class);
                intent.putExtra("CONFIG_KEY", streamConfig);
                intent.putExtra("VIDEO_TITLE", str);
                intent.putExtra("IS_LIVE", z2);
                mainActivity.startActivity(intent);
            } else {
                StreamParams streamParams2 = streamPlayItem.params;
                Intrinsics.checkNotNullParameter(streamParams2, "params");
                StreamPlayerService.Companion companion = StreamPlayerService.Companion;
                StreamConfig streamConfig2 = new StreamConfig(streamParams2.streamUrl, streamParams2.uiConfig, streamParams2.partnerId);
                streamConfig2.videoId = streamParams2.videoId;
                streamConfig2.kSession = streamParams2.kSession;
                streamConfig2.enabled = true;
                // Audio sets only autoPlay, with no full-screen option. It passes title,
                // description and thumbnail extras instead of a live flag.
                streamConfig2.setOption("autoPlay", "true");
                String str2 = streamParams2.title;
                String str3 = streamParams2.description;
                String str4 = streamParams2.thumbnail;
                Intent intent2 = new Intent(mainActivity, StreamPlayerService.class);
                intent2.putExtra("CONFIG_KEY", streamConfig2);
                intent2.putExtra("TITLE_KEY", str2);
                intent2.putExtra("DESCRIPTION_KEY", str3);
                intent2.putExtra("THUMBNAIL_KEY", str4);
                // Audio goes to a service through startService rather than to an activity.
                mainActivity.startService(intent2);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Records arity 1, the bound receiver, the handlePlayMediaState name and its JVM signature for
     * this function reference.
     */
    public PlayMediaStateHandler(Object receiver) {
        super(1, receiver, MainActivity.class, "handlePlayMediaState",
                "handlePlayMediaState(Luk/co/tallevel/fli/birmingham/features/main/MainViewModel$PlayMediaState;)V", 0);
    }
}
