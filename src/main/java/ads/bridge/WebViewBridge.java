/*
 * SessionPublisher backed by a JavaScript-enabled WebView. start creates the view and wraps it in
 * a WebViewReference; stop clears that reference, drops the view and posts a WebViewCleanup on a
 * new Handler. publishSession copies each script resource from the session config into a
 * JSONObject and passes it to publishSessionData.
 */
package ads.bridge;

import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebView;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class WebViewBridge extends SessionPublisher {

   public final Map<String, ScriptResource> handlers;
   public WebView webView;
   /**
    * System.nanoTime taken in start; stop uses it to time the cleanup and treats null as no
    * elapsed time.
    */
   public Long startNanos = null;

   public WebViewBridge(Map<String, ScriptResource> handlers) {
      super(0);
      this.handlers = handlers;
   }

   @Override
   public final void start() {
      this.webView = new WebView(ContextHolder.instance.context);
      this.webView.getSettings().setJavaScriptEnabled(true);
      this.viewReference = new WebViewReference(this.webView);
      WebView webView = this.webView;
      if (webView != null && !TextUtils.isEmpty((CharSequence)null)) {
         webView.loadUrl("javascript: " + null);
      }
      Iterator<String> iterator = this.handlers.keySet().iterator();
      if (iterator.hasNext()) {
         String s = iterator.next();
         ScriptResource resource = this.handlers.get(s);
         throw null;
      } else {
         this.startNanos = System.nanoTime();
      }
   }

   @Override
   public final void stop() {
      Object o = this.viewReference;
      ((WebViewReference)o).clear();
      // run cleanup 4 s after start, but no sooner than 2 s from now
      long delay = Math.max(4000L - (this.startNanos == null ? 4000L : TimeUnit.MILLISECONDS.convert(System.nanoTime() - this.startNanos, TimeUnit.NANOSECONDS)), 2000L);
      // Stopping 1 s after start gives max(3000, 2000) = 3000 ms, stopping after 3 s gives 2000
      // ms, and a null start time gives 2000 ms. new Handler() binds to the calling thread's
      // Looper, so stop must run on a thread that has one.
      Handler handler = new Handler();
      WebViewCleanup runnable = new WebViewCleanup(this);
      handler.postDelayed(runnable, delay);
      this.webView = null;
   }

   @Override
   public final void publishSession(TrackedSession request, SessionConfig message) {
      JSONObject jsonObject = new JSONObject();
      // Walks a read-only view of message.resources, putting each name and its ScriptResource into
      // the JSON object before publishing.
      Map map = Collections.unmodifiableMap(message.resources);
      Set<String> set = map.keySet();
      Iterator<String> iterator = set.iterator();
      while(iterator.hasNext()) {
         String s = iterator.next();
         JsonHelper.putResource(jsonObject, s, (ScriptResource) map.get(s));
      }
      publishSessionData(request, message, jsonObject);
   }
}
