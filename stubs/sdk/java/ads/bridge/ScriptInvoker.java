// Stand-in for the IMA ads SDK's OM-SDK bridge call helper: calls omidBridge.<method>(args) in the session's WebView.
package ads.bridge;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import org.json.JSONObject;

public final class ScriptInvoker {
    private ScriptInvoker() {
    }

    /** Strings are passed quoted, JSON objects as literals; a null WebView gets nothing. */
    public static void invoke(WebView webView, String method, Object... args) {
        if (webView == null) {
            return;
        }
        StringBuilder sb = new StringBuilder("javascript: if(window.omidBridge!==undefined){omidBridge.");
        sb.append(method).append('(');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            Object arg = args[i];
            if (arg == null) {
                sb.append("null");
            } else if (arg instanceof String) {
                sb.append(JSONObject.quote((String) arg));
            } else {
                sb.append(arg);
            }
        }
        sb.append(")}");
        final String url = sb.toString();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            webView.loadUrl(url);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> webView.loadUrl(url));
        }
    }
}
