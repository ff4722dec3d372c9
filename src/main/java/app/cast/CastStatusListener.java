/*
 * Receives media status callbacks from the cast session's remote media client and turns them into
 * state changes on the owning CastRemoteControl. Only onStatusUpdated changes anything. Player
 * states 2, 3 and 4 clear the owner's isEnded flag. Player state 1 with idle reason 1 sets the
 * flag, calls onMediaEnded and reports State.Ended. Because the flag lives on the owner, repeated
 * idle updates report the end only once until playback moves to one of those states again.
 */
package app.cast;

import android.util.Log;

import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.kaltura.playersdk.interfaces.KCastMediaRemoteControl;

public final class CastStatusListener
extends RemoteMediaClient.Callback {
    public final CastRemoteControl owner;

    public CastStatusListener(CastRemoteControl owner) {
        this.owner = owner;
    }

    @Override
    public final void onMetadataUpdated() {
    }

    @Override
    public final void onQueueStatusUpdated() {
    }

    @Override
    public final void onStatusUpdated() {
        CastSession session = this.owner.castSession;
        // The owner's session is read on each callback. With no session, no remote client or no
        // media status, the update is ignored.
        if (session != null && session.getRemoteMediaClient() != null && this.owner.castSession.getRemoteMediaClient().getMediaStatus() != null) {
            MediaStatus mediaStatus = this.owner.castSession.getRemoteMediaClient().getMediaStatus();
            int n = this.owner.castSession.getRemoteMediaClient().getMediaStatus().getPlayerState();
            if (mediaStatus != null) {
                Log.d(this.owner.tag, "onStatusUpdated playerStatus = " + n);
                Log.d(this.owner.tag, "onStatusUpdated mediaStatus  = " + mediaStatus.getIdleReason());
                // Any state other than 1 returns here, but only 2, 3 and 4 re-arm the end report.
                // Any other value leaves isEnded as it was.
                if (n != 1) {
                    if (n == 2 || n == 3 || n == 4) {
                        this.owner.isEnded = false;
                    }
                    return;
                }
                Log.d(this.owner.tag, "onStatusUpdated isEnded = " + this.owner.isEnded);
                if (mediaStatus.getIdleReason() == 1) {
                    // A second idle update with the same reason after the end was reported is only
                    // logged, so onMediaEnded runs once per ended playback.
                    if (this.owner.isEnded) {
                        Log.d(this.owner.tag, "onStatusUpdated ALREADY ENDED RETUEN");
                    } else {
                        this.owner.isEnded = true;
                        this.owner.onMediaEnded();
                        Log.d(this.owner.tag, "onStatusUpdated ENDED");
                        this.owner.updateState(KCastMediaRemoteControl.State.Ended);
                    }
                }
            }
        }
    }

    @Override
    public final void onPreloadStatusUpdated() {
    }

    @Override
    public final void onAdBreakStatusUpdated() {
        Log.d(this.owner.tag, "onAdBreakStatusUpdated");
    }

    @Override
    public final void onSendingRemoteMediaRequest() {
    }
}
