/*
 * Checks the ad bridge's pieces on a Robolectric WebView: URL routing into a registered session,
 * messages sent to the page script, the ad request task with consent, and the request value type.
 * The fields build one chain: the WebView, a session manager on it, and a message router on that
 * manager. The tests read results either from events a session records or from the last script the
 * WebView evaluated.
 */
package ads.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.FrameLayout;
import ads.events.AdEventInfo;
import ads.request.GsonAdsRequest;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdsBridgePiecesTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own WebView, host and
     * router with no sessions left over from another test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final WebView webView = new WebView(app);
    private final AdSessionManager host = new AdSessionManager(webView);
    private final AdsMessageRouter router = new AdsMessageRouter(host);

    /**
     * Idles the main looper first so that any script posted to the WebView has run, then reads the
     * last script from Robolectric's shadow.
     */
    private String lastScript() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(webView).getLastEvaluatedJavascript();
    }

    @Test
    public void gmsgUrlIsRoutedToItsSession() {
        List<ManagerEvent> events = new ArrayList<>();
        // The session registered here under s1 records every event it receives, which is where the
        // test expects the routed URL's events to land.
        router.adsManagers.put("s1", new AdsManagerSession() {
            public void dispatchEvent(ManagerEvent event) { events.add(event); }
            public void onError() { }
            public void reportError(String message) { }
            public void onContainerShown() { }
            public void onContainerHidden() { }
        });
        GmsgWebViewClient client = new GmsgWebViewClient(host);
        // A true return means the client consumed the URL itself; type=start arrives as a STARTED
        // event for session s1.
        assertTrue(client.shouldOverrideUrlLoading(webView, "gmsg://afma/adsManager?type=start&sid=s1"));
        assertEquals(AdEventInfo.Kind.STARTED, events.get(0).kind);
        // an ad break's time comes with its event
        assertTrue(client.shouldOverrideUrlLoading(webView, "gmsg://afma/adsManager?type=adBreakReady&sid=s1&data=" + Uri.encode("{\"adBreakTime\":30.0}")));
        // The data query parameter is URL-encoded JSON, and its adBreakTime value comes back as
        // the Double 30.0.
        assertEquals(30.0, events.get(1).adBreakTime.get("adBreakTime"));
        // A URL outside the message scheme returns false, so the WebView loads it normally.
        assertFalse(client.shouldOverrideUrlLoading(webView, "http://127.0.0.1:8080/page"));
    }

    @Test
    public void sentMessageIsPassedToTheScript() {
        // Runs the task straight on the test thread; with null data the expected JSON has only
        // type and sid and no data key.
        new TaskRunnable(host, new JsMessage(MessageChannel.adsLoader, MessageType.requestAds, "s1", null), 0).run();
        assertEquals("javascript:adsense.mobileads.afmanotify.receiveMessage('adsLoader', {\"type\":\"requestAds\",\"sid\":\"s1\"});",
                lastScript());
    }

    @Test
    public void adRequestTaskSendsTheRequestWithConsent() {
        // Writes the consent string into the default shared-preferences file (package name plus
        // _preferences, mode 0 is private). commit writes synchronously, so the task can read it
        // at once.
        app.getSharedPreferences(app.getPackageName() + "_preferences", 0).edit().putString("IABTCF_TCString", "CPtest").commit();
        AdRequestManager manager = new AdRequestManager(app, new AdsSettings(), new ContainerPolicy(new FrameLayout(app), null), router);
        AdRequestTask task = new AdRequestTask(manager, new RequestCallbackImpl(), "slot");
        // Calls doInBackground and onPostExecute directly on the test thread, without going
        // through AsyncTask's executor; the URL passed in becomes adTagUrl in the request.
        task.onPostExecute(task.doInBackground(new String[] {"http://127.0.0.1:8080/ads"}));
        String script = lastScript();
        assertTrue(script, script.startsWith("javascript:adsense.mobileads.afmanotify.receiveMessage('adsLoader', "
                + "{\"type\":\"requestAds\",\"sid\":\"slot\",\"data\":{\"adTagUrl\":\"http://127.0.0.1:8080/ads\""));
        assertTrue(script, script.contains("\"tcString\":\"CPtest\""));
    }

    /**
     * Builds requests that differ only in their URL, so equality can depend on that one field.
     */
    private static GsonAdsRequest request(String url) {
        return new GsonAdsRequest(url, null, null, null, null, null, null, null, "env", null, null, null, false, 640, 360,
                null, new MarketAppInfo(1, "market"), "android:0", true, null, true, false, true, false, true, null, 3, 3, 2);
    }

    @Test
    public void adsRequestIsAValue() {
        assertEquals(request("u"), request("u"));
        assertEquals(request("u").hashCode(), request("u").hashCode());
        assertFalse(request("u").equals(request("v")));
        // The toString tail names the video play settings in words rather than as raw numbers.
        assertTrue(request("u").toString().endsWith("videoPlayActivation=CLICK, videoContinuousPlay=OFF, videoPlayMuted=MUTED}"));
    }
}
