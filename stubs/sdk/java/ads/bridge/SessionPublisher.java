// Stand-in for the IMA ads SDK's OM-SDK AdSessionStatePublisher: holds the session's WebView (weakly) and talks to
// the omid script in it.
package ads.bridge;

import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class SessionPublisher {
    /** A WebViewReference to the WebView the session's script runs in. */
    public Object viewReference = new WebViewReference(null);
    /** System.nanoTime() of the last state change; older native view hierarchies are dropped. */
    public long updateTime;
    /** 3 once the native view hierarchy has been sent. */
    public int phase;

    public SessionPublisher(int phase) {
        this.phase = phase;
        this.updateTime = System.nanoTime();
    }

    public WebView getView() {
        return ((WebViewReference) this.viewReference).get();
    }

    public void start() {
    }

    public void stop() {
        ((WebViewReference) this.viewReference).clear();
    }

    public void publishSession(TrackedSession session, SessionConfig config) {
        publishSessionData(session, config, null);
    }

    /** Tells the script the session started: its id, the environment, and the injected resources. */
    public final void publishSessionData(TrackedSession session, SessionConfig config, JSONObject resources) {
        JSONObject context = new JSONObject();
        try {
            context.put("environment", "app");
            context.put("adSessionType", config.type);
        } catch (JSONException e) {
            // keys are non-null literals
        }
        ScriptInvoker.invoke(getView(), "startSession", session.id, context, resources);
    }
}
