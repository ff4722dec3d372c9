// Stand-in for the IMA ads SDK's message channels. GmsgWebViewClient routes by ordinal, so the order matters.
package ads.bridge;

public enum MessageChannel {
    activityMonitor,
    adsLoader,
    adsManager,
    contentTimeUpdate,
    displayContainer,
    log,
    nativeXhr,
    omid,
    userInteraction,
    videoDisplay1,
    videoDisplay2,
    webViewLoaded
}
