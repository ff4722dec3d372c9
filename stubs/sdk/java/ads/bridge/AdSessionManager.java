// Stand-in for the IMA ads SDK's JavaScript WebView host: the WebView the SDK's script runs in, and the listener
// (the message router) that the gmsg:// messages it sends are routed by.
package ads.bridge;

import android.webkit.WebView;

public final class AdSessionManager {
    public final WebView webView;
    public Object listener;

    public AdSessionManager(WebView webView) {
        this.webView = webView;
        webView.setWebViewClient(new GmsgWebViewClient(this));
    }
}
