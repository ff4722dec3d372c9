package app.cast;

import android.util.Log;

import com.kaltura.playersdk.interfaces.KCastMediaRemoteControl;

import v4.p;
import w4.d_2;
import x4.h_2;

public final class CastStatusListener
implements h_2.b_2 {
    public final CastRemoteControl owner;

    public CastStatusListener(CastRemoteControl owner) {
        this.owner = owner;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b() {
    }

    /**
     * Status updates fire the end handling once per finished playback.
     */
    @Override
    public final void c() {
        d_2 session = this.owner.castSession;
        // Any missing link in the session, client or status chain skips the update.
        if (session != null && session.m() != null && this.owner.castSession.m().d() != null) {
            p mediaStatus = this.owner.castSession.m().d();
            int n = this.owner.castSession.m().d().n;
            if (mediaStatus != null) {
                Log.d(this.owner.tag, "onStatusUpdated playerStatus = " + n);
                Log.d(this.owner.tag, "onStatusUpdated mediaStatus  = " + mediaStatus.o);
                // Player statuses 2, 3 and 4 reset isEnded so a later end is reported again; other
                // values leave it.
                if (n != 1) {
                    if (n == 2 || n == 3 || n == 4) {
                        this.owner.isEnded = false;
                    }
                    return;
                }
                Log.d(this.owner.tag, "onStatusUpdated isEnded = " + this.owner.isEnded);
                if (mediaStatus.o == 1) {
                    // isEnded guards against calling onMediaEnded and sending Ended twice for
                    // repeated updates.
                    if (this.owner.isEnded) {
                        Log.d(this.owner.tag, "onStatusUpdated ALREADY ENDED RETUEN");
                    } else {
                        this.owner.isEnded = true;
                        this.owner.onMediaEnded();
                        Log.d(this.owner.tag, "onStatusUpdated ENDED");
                        this.owner.updateState(KCastMediaRemoteControl.a_2.Ended);
                    }
                }
            }
        }
    }

    @Override
    public final void d() {
    }

    /**
     * Only logs; no state changes.
     */
    @Override
    public final void e() {
        Log.d(this.owner.tag, "onAdBreakStatusUpdated");
    }

    @Override
    public final void f() {
    }
}
