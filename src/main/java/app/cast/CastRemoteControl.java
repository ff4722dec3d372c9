package app.cast;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.cast.framework.CastSession;
import com.kaltura.playersdk.interfaces.KCastMediaRemoteControl;

/**
 * Stands in for the old Kaltura player SDK's cast remote control (not served by any registry):
 * it follows the media of a cast session and reports its state changes; CastStatusListener tells
 * it when the media ended, SeekedRunnable when a seek completed.
 */
public class CastRemoteControl implements KCastMediaRemoteControl {
    public final String tag = "CastRemoteControl";
    public final CastSession castSession;
    public boolean isEnded;
    public State state;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public CastRemoteControl(CastSession castSession) {
        this.castSession = castSession;
        castSession.getRemoteMediaClient().registerCallback(new CastStatusListener(this));
    }

    public void updateState(State state) {
        this.state = state;
    }

    public void onMediaEnded() {
        this.state = null;
    }

    /** Called when a seek on the cast device completed: reports Seeked on the main thread. */
    public final class SeekCallback {
        public final CastRemoteControl owner = CastRemoteControl.this;

        public void onSeeked() {
            mainHandler.post(new SeekedRunnable(this));
        }
    }
}
