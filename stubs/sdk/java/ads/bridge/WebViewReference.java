// Stand-in for the IMA ads SDK's OM-SDK weak view reference: the publisher must not keep the WebView alive.
package ads.bridge;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

public final class WebViewReference extends WeakReference<WebView> {
    public WebViewReference(WebView webView) {
        super(webView);
    }
}
