package app.stream;

import com.cysanix.video2.stream.player.StreamPlayerActivity;
import com.kaltura.playersdk.casting.a_2;

public final class CastHolder {
    public final StreamPlayerActivity activity;
    public final a_2 castController;


    /**
     * Both references are stored as given, without any checks.
     */
    public CastHolder(StreamPlayerActivity streamPlayerActivity, a_2 castController) {
        this.activity = streamPlayerActivity;
        this.castController = castController;
    }
}
