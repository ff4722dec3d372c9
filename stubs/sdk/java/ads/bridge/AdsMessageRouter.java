// Stand-in for the IMA ads SDK's JavaScript message router: the session objects that gmsg:// messages are routed to
// (by session id), and the way back to the script in the WebView.
package ads.bridge;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import ads.request.AdsLogger;
import ads.request.JsMessageData;

public final class AdsMessageRouter {
    /** Gets the messages of both video display channels for one session. */
    public interface VideoDisplay {
        void onMessage(MessageChannel channel, MessageType type, JsMessageData data);
    }

    public final AdSessionManager sessionManager;
    public final Set<String> ignoredSessionIds = new HashSet<>();
    public final Map<String, ActivityMonitor> activityMonitors = new HashMap<>();
    public final Map<String, AdsLoaderSession> adsLoaders = new HashMap<>();
    public final Map<String, AdsManagerSession> adsManagers = new HashMap<>();
    public final Map<String, DisplayContainer> displayContainers = new HashMap<>();
    public final Map<String, SessionRecord> sessionRecords = new HashMap<>();
    public final Map<String, VideoDisplay> videoDisplays = new HashMap<>();
    public NativeNetworkHandler networkHandler;
    public MeasurementController measurementController;
    public BridgeHandler handler = new BridgeHandler(this);
    public boolean webViewLoaded;
    public long webViewLoadStartTime;

    public AdsMessageRouter(AdSessionManager sessionManager) {
        this.sessionManager = sessionManager;
        sessionManager.listener = this;
        webViewLoadStartTime = SystemClock.elapsedRealtime();
    }

    /** Posts the message to the script, on the handler's thread. */
    public void sendMessage(JsMessage message) {
        handler.post(new TaskRunnable(sessionManager, message, 0));
    }

    public void handleVideoDisplayMessage(MessageChannel channel, MessageType type, String sessionId, JsMessageData data) {
        VideoDisplay display = videoDisplays.get(sessionId);
        if (display == null) {
            AdsLogger.warn("Received " + channel + " message: " + type + " for invalid session id: " + sessionId);
            return;
        }
        display.onMessage(channel, type, data);
    }

    public static void logUnsupportedMessage(String target, MessageType type) {
        AdsLogger.debug("Unsupported " + target + " message type: " + type);
    }
}
