/*
 * A Runnable that, when run, logs and then reports State.Seeked to the CastRemoteControl reached
 * through the given SeekCallback's owner.
 */
package app.cast;

import android.util.Log;

import com.kaltura.playersdk.interfaces.KCastMediaRemoteControl;

public final class SeekedRunnable
implements Runnable {
    public final CastRemoteControl.SeekCallback callback;

    public SeekedRunnable(CastRemoteControl.SeekCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        Log.d(this.callback.owner.tag, "CC SEND SEEKED");
        this.callback.owner.updateState(KCastMediaRemoteControl.State.Seeked);
    }
}
