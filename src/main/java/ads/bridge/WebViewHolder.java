/*
 * Keeps a WebView together with the ViewGroup that displays it. hide sets the WebView to
 * INVISIBLE, which keeps its layout space, and leaves it in the container.
 */
package ads.bridge;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

/*
 * Держатель WebView и его контейнера отображения
 */

public final class WebViewHolder {

    public final ViewGroup container;
    public final WebView webView;

    public WebViewHolder(WebView webView, ViewGroup displayContainer) {
        this.webView = webView;
        this.container = displayContainer;
    }

    public void hide() {
        webView.setVisibility(View.INVISIBLE);
    }
}
