/*
 * Tracks whether the app is in the background and, once started, pushes each change to every
 * tracked web view session and starts or stops the view scanner to match. setBackgroundState is
 * the only method shown that changes the flag. publishState reads the flag and sends
 * "foregrounded" or "backgrounded" to each session whose view is still alive.
 */
package ads.bridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;

import java.util.Objects;

public final class AppForegroundMonitor {
    @SuppressLint({"StaticFieldLeak"})
    public static final AppForegroundMonitor INSTANCE = new AppForegroundMonitor();
    public boolean background;
    public boolean started;
    public MediaSessionHolder mediaSessionHolder;
    public Context context;
    public ScreenStateReceiver screenStateReceiver;

    /**
     * Repeated calls with the same state return early, so sessions see one setState per real
     * change. Before started is true, the flag is still stored but nothing is sent.
     */
    public static void setBackgroundState(AppForegroundMonitor monitor, boolean newState) {
        if (monitor.background != newState) {
            monitor.background = newState;
            if (monitor.started) {
                monitor.publishState();
                if (monitor.mediaSessionHolder != null) {
                    if (!monitor.background) {
                        ViewScanner.INSTANCE.start();
                        return;
                    }
                    // Going to the background stops the scanner by cancelling its pending scan and
                    // nulling its handler; coming back to the foreground calls start instead.
                    Objects.requireNonNull(ViewScanner.INSTANCE);
                    Handler handler = ViewScanner.handler;
                    if (handler != null) {
                        handler.removeCallbacks(ViewScanner.scanRunnable);
                        ViewScanner.handler = null;
                    }
                }
            }
        }
    }

    public final void publishState() {
        boolean isBackground = this.background;
        for (TrackedSession session : SessionRegistry.INSTANCE.getSessions()) {
            SessionPublisher bridge = session.bridge;
            // Sessions whose referenced view is gone are skipped here, not removed from the
            // registry.
            if (((WebViewReference) bridge.viewReference).get() != null) {
                String state = true != isBackground ? "foregrounded" : "backgrounded";
                String method = "setState";
                ScriptInvoker.invoke(bridge.getView(), method, state);
            }
        }
    }
}
