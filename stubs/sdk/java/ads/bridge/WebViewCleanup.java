// Stand-in for the IMA ads SDK's OM-SDK delayed WebView teardown: destroys the WebView the bridge held when stop ran.
package ads.bridge;

import android.webkit.WebView;

public final class WebViewCleanup implements Runnable {
    private final WebView webView;

    public WebViewCleanup(WebViewBridge bridge) {
        this.webView = bridge.webView;
    }

    @Override
    public void run() {
        if (this.webView != null) {
            this.webView.destroy();
        }
    }
}
