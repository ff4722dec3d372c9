// Stand-in for the old Kaltura player SDK (com.kaltura.playersdk), which no registry serves:
// its cast manager, built on the served Cast framework. It holds the shared CastContext and its
// SessionManager and follows whether a cast session is connected.
package com.kaltura.playersdk.casting;

import android.content.Context;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;

public class CastManager {
    public CastContext castContext;
    public SessionManager sessionManager;
    public SessionManagerListener<CastSession> sessionListener;
    /** The remote control given to the player while casting; null when not casting. */
    public Object remoteControl;
    private boolean connected;

    public CastManager(Context context) {
        try {
            castContext = CastContext.getSharedInstance(context);
        } catch (RuntimeException e) {
            // No Cast framework on this device: never connected.
            castContext = null;
        }
        if (castContext == null) {
            return;
        }
        sessionManager = castContext.getSessionManager();
        CastSession current = sessionManager.getCurrentCastSession();
        connected = current != null && current.isConnected();
        sessionListener = new SessionManagerListener<CastSession>() {
            @Override
            public void onSessionStarted(CastSession session, String sessionId) {
                connected = true;
            }

            @Override
            public void onSessionResumed(CastSession session, boolean wasSuspended) {
                connected = true;
            }

            @Override
            public void onSessionEnded(CastSession session, int error) {
                connected = false;
            }

            @Override
            public void onSessionSuspended(CastSession session, int reason) {
                connected = false;
            }

            @Override
            public void onSessionStarting(CastSession session) {
            }

            @Override
            public void onSessionStartFailed(CastSession session, int error) {
            }

            @Override
            public void onSessionEnding(CastSession session) {
            }

            @Override
            public void onSessionResuming(CastSession session, String sessionId) {
            }

            @Override
            public void onSessionResumeFailed(CastSession session, int error) {
            }
        };
        sessionManager.addSessionManagerListener(sessionListener, CastSession.class);
    }

    public boolean isConnected() {
        return connected;
    }
}
