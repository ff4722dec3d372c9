package app.stream;

import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.cysanix.video2.stream.player.StreamPlayerActivity;
import com.kaltura.playersdk.casting.CastManager;

public final class CastHolder implements CastStateListener {
    public final StreamPlayerActivity activity;
    public final CastManager castController;


    /**
     * Both references are stored as given, without any checks.
     */
    public CastHolder(StreamPlayerActivity streamPlayerActivity, CastManager castController) {
        this.activity = streamPlayerActivity;
        this.castController = castController;
    }

    // Playback handed to a cast device is reported as "Stream Cast"; the activity reports local
    // playback itself on pause.
    @Override
    public void onCastStateChanged(int newState) {
        if (newState == CastState.CONNECTED) {
            activity.reportPlayback(true);
        }
    }
}
