package ads.bridge;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.SystemClock;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import ads.common.Checks;
import ads.events.AdEventInfo;
import ads.measurement.MeasurementSdk;
import ads.request.AdsLogger;
import ads.request.JsMessageData;

/**
 * handleGmsgUrl casts host.listener to AdsMessageRouter without a check, so any other listener
 * type fails with ClassCastException on the first gmsg message.
 */
public final class GmsgWebViewClient extends WebViewClient {
    public final AdSessionManager host;

    public GmsgWebViewClient(AdSessionManager adSessionManager) {
        host = adSessionManager;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webview, String url) {
        // The prefix match is case-sensitive. Returning true stops the WebView from navigating, so
        // the message URL is consumed and never loaded as a page.
        if (url.startsWith("gmsg://")) {
            handleGmsgUrl(host, url);
            return true;
        }
        // Any other URL is loaded by the WebView itself.
        return false;
    }

    /**
     * Only parsing sits inside the try block. A NullPointerException from a later
     * Objects.requireNonNull therefore propagates out of shouldOverrideUrlLoading instead of being
     * logged here.
     */
    private static void handleGmsgUrl(AdSessionManager host, String url) {
        JsMessage message;
        try {
            message = JsMessage.parse(url);
            AdsLogger.debug("Received Javascript msg: " + message + "; URL: " + url);
        } catch (IllegalArgumentException e) {
            AdsLogger.warn("Invalid internal message. Please make sure the Google IMA SDK library is up to date. Message: " + url);
            return;
        } catch (Exception e) {
            AdsLogger.errorWithCause("Invalid internal message. Message could not be be parsed: " + url, e);
            return;
        }
        AdsMessageRouter router = (AdsMessageRouter) host.listener;
        JsMessageData data = (JsMessageData) message.data;
        String sessionId = message.sessionId;
        MessageType type = message.type;
        AdsLogger.debug("Received js message: " + message.channel.name() + " [" + type.name() + "]");
        // Branches are chosen by the channel's ordinal, not by the enum constant. Reordering
        // MessageChannel therefore changes which handler a channel reaches. Ordinals 3, 8 and
        // anything above 11 fall to the default.
        switch (message.channel.ordinal()) {
            case 0: {
                // Ignored sessions are dropped silently, before the monitor lookup, so they
                // produce no invalid-session warning.
                if (router.ignoredSessionIds.contains(sessionId)) {
                    return;
                }
                ActivityMonitor monitor = (ActivityMonitor) router.activityMonitors.get(sessionId);
                if (monitor == null) {
                    AdsLogger.warn("Received monitor message: " + type + " for invalid session id: " + sessionId);
                } else if (data == null) {
                    AdsLogger.warn("Received monitor message: " + type + " for session id: " + sessionId + " with no data");
                } else if (type.ordinal() == 36) {
                    monitor.onMonitorMessage();
                } else {
                    AdsMessageRouter.logUnsupportedMessage("activityMonitor", type);
                }
                return;
            }
            case 1: {
                AdsLoaderSession loader = (AdsLoaderSession) router.adsLoaders.get(sessionId);
                if (loader == null) {
                    AdsLogger.error("Received request message: " + type + " for invalid session id: " + sessionId);
                    return;
                }
                // For type 11, only the presence of data decides the outcome: null calls
                // onAdsLoadFailed and anything else calls onAdsLoaded.
                switch (type.ordinal()) {
                    case 11:
                        if (data == null) {
                            loader.onAdsLoadFailed(sessionId);
                        } else {
                            loader.onAdsLoaded(sessionId);
                        }
                        return;
                    case 30:
                        // A missing payload throws NullPointerException here rather than being
                        // reported to the loader.
                        Objects.requireNonNull(data);
                        loader.onError(sessionId);
                        return;
                    case 67:
                        Objects.requireNonNull(data);
                        loader.onStreamInitialized(sessionId);
                        AdsLogger.debug("Stream initialized with streamId: ".concat("null"));
                        return;
                    default:
                        AdsMessageRouter.logUnsupportedMessage("adsLoader", type);
                        return;
                }
            }
            case 2: {
                AdsManagerSession manager = (AdsManagerSession) router.adsManagers.get(sessionId);
                if (manager == null) {
                    AdsLogger.warn("Received manager message: " + type + " for invalid session id: " + sessionId);
                    return;
                }
                ManagerEvent event;
                // Most manager types map one-to-one to an AdEventInfo.Kind and break to the single
                // dispatchEvent call below. Types that return early are either handled directly or
                // accepted with no effect, and any unlisted type is logged as unsupported.
                switch (type.ordinal()) {
                    case 1:
                        event = new ManagerEvent(AdEventInfo.Kind.AD_BREAK_ENDED);
                        break;
                    case 2:
                        event = new ManagerEvent(AdEventInfo.Kind.AD_BREAK_FETCH_ERROR);
                        Objects.requireNonNull(data);
                        // Only the adBreakTime value is carried over from the data, wrapped in a
                        // one-entry map cast to ImmutableParams. Type 3 below does the same.
                        event.adBreakTime = (ImmutableParams) ParamMap.of("adBreakTime", data.get("adBreakTime"));
                        break;
                    case 3:
                        event = new ManagerEvent(AdEventInfo.Kind.AD_BREAK_READY);
                        Objects.requireNonNull(data);
                        event.adBreakTime = (ImmutableParams) ParamMap.of("adBreakTime", data.get("adBreakTime"));
                        break;
                    case 4:
                        event = new ManagerEvent(AdEventInfo.Kind.AD_BREAK_STARTED);
                        break;
                    case 5:
                        event = new ManagerEvent(AdEventInfo.Kind.AD_BUFFERING);
                        break;
                    case 6:
                    // Types 6 and 7, like 39, 47, 72 and 76, are accepted without dispatching an
                    // event or logging anything.
                    case 7:
                        return;
                    case 8:
                        event = new ManagerEvent(AdEventInfo.Kind.AD_PERIOD_ENDED);
                        break;
                    case 9:
                        event = new ManagerEvent(AdEventInfo.Kind.AD_PERIOD_STARTED);
                        break;
                    case 10:
                        event = new ManagerEvent(AdEventInfo.Kind.AD_PROGRESS);
                        Objects.requireNonNull(data);
                        break;
                    case 12:
                        event = new ManagerEvent(AdEventInfo.Kind.ALL_ADS_COMPLETED);
                        break;
                    case 16:
                        event = new ManagerEvent(AdEventInfo.Kind.CLICKED);
                        break;
                    case 18:
                        event = new ManagerEvent(AdEventInfo.Kind.COMPLETED);
                        break;
                    case 20:
                        event = new ManagerEvent(AdEventInfo.Kind.CONTENT_PAUSE_REQUESTED);
                        break;
                    case 21:
                        event = new ManagerEvent(AdEventInfo.Kind.CONTENT_RESUME_REQUESTED);
                        break;
                    case 24:
                        new ArrayList<>();
                        Objects.requireNonNull(data);
                        throw null;
                    case 30:
                        Objects.requireNonNull(data);
                        // Errors bypass dispatchEvent and go straight to the manager's own error
                        // path.
                        manager.onError();
                        return;
                    case 31:
                        event = new ManagerEvent(AdEventInfo.Kind.FIRST_QUARTILE);
                        break;
                    case 38:
                        event = new ManagerEvent(AdEventInfo.Kind.ICON_FALLBACK_IMAGE_CLOSED);
                        break;
                    case 39:
                        return;
                    case 43:
                        // Type 43 is always treated as lacking adData. It logs and reports an
                        // error without inspecting data at all.
                        AdsLogger.error("Ad loaded message requires adData");
                        manager.reportError("Ad loaded message did not contain adData.");
                        return;
                    case 45:
                        Objects.requireNonNull(data);
                        throw null;
                    case 46:
                        event = new ManagerEvent(AdEventInfo.Kind.MIDPOINT);
                        break;
                    case 47:
                        return;
                    case 48:
                        Objects.requireNonNull(data);
                        // Type 48 only requires that data is present, then ends with no further
                        // action.
                        return;
                    case 51:
                        event = new ManagerEvent(AdEventInfo.Kind.PAUSED);
                        break;
                    case 60:
                        event = new ManagerEvent(AdEventInfo.Kind.RESUMED);
                        break;
                    case 62:
                        event = new ManagerEvent(AdEventInfo.Kind.SKIPPED);
                        Objects.requireNonNull(data);
                        break;
                    case 63:
                        event = new ManagerEvent(AdEventInfo.Kind.SKIPPABLE_STATE_CHANGED);
                        break;
                    case 64:
                        event = new ManagerEvent(AdEventInfo.Kind.STARTED);
                        break;
                    case 68:
                        event = new ManagerEvent(AdEventInfo.Kind.THIRD_QUARTILE);
                        break;
                    case 72:
                        return;
                    case 73:
                        event = new ManagerEvent(AdEventInfo.Kind.TAPPED);
                        break;
                    case 74:
                        event = new ManagerEvent(AdEventInfo.Kind.ICON_TAPPED);
                        break;
                    case 76:
                        return;
                    default:
                        AdsMessageRouter.logUnsupportedMessage("adsManager", type);
                        return;
                }
                // Reached only by cases that assigned event and broke out of the switch. Every
                // other case has already returned or thrown.
                manager.dispatchEvent(event);
                return;
            }
            case 4: {
                DisplayContainer container = (DisplayContainer) router.displayContainers.get(sessionId);
                AdsManagerSession manager = (AdsManagerSession) router.adsManagers.get(sessionId);
                SessionRecord record = (SessionRecord) router.sessionRecords.get(sessionId);
                // The container, manager and record must all be registered for this session id. If
                // any one is missing, the message is logged as an error below, whatever its type.
                if (container != null && manager != null && record != null) {
                    switch (type.ordinal()) {
                        case 27:
                            // Type 27 always reports missing companions to the manager without
                            // examining data.
                            manager.reportError("Display companions message requires companions in data.");
                            return;
                        case 37:
                        case 61:
                            return;
                        case 58:
                            Objects.requireNonNull(data);
                            // Type 58 requires data before notifying the manager, while type 59
                            // below notifies without any data check.
                            manager.onContainerShown();
                            return;
                        case 59:
                            manager.onContainerHidden();
                            return;
                        default:
                            AdsMessageRouter.logUnsupportedMessage("displayContainer", type);
                            return;
                    }
                }
                AdsLogger.error("Received displayContainer message: " + type + " for invalid session id: " + sessionId);
                return;
            }
            case 5:
            // Channels 5 and 11 share one handler, so the same type means the same thing on either
            // channel.
            case 11: {
                switch (type.ordinal()) {
                    case 41: {
                        // Type 41 marks the WebView as loaded and replies on the webViewLoaded
                        // channel with a csi message. Its payload is the elapsed milliseconds
                        // since webViewLoadStartTime. For example, a start of 10000 and a current
                        // 10350 gives webViewLoadingTime 350. The figure is meaningful only if the
                        // start was also taken from SystemClock.elapsedRealtime.
                        router.webViewLoaded = true;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        long loadStartTime = router.webViewLoadStartTime;
                        HashMap map = MapFactory.newHashMap(1);
                        map.put("webViewLoadingTime", elapsedRealtime - loadStartTime);
                        router.sendMessage(new JsMessage(MessageChannel.webViewLoaded, MessageType.csi, sessionId, map));
                        return;
                    }
                    case 45:
                        Objects.requireNonNull(data);
                        AdsLogger.error("Invalid logging message data: " + data);
                        return;
                    default:
                        AdsMessageRouter.logUnsupportedMessage("other", type);
                        return;
                }
            }
            case 6: {
                NativeNetworkHandler networkHandler = router.networkHandler;
                if (networkHandler == null) {
                    AdsLogger.error("Native network handler not initialized.");
                    return;
                }
                // Data is checked before the type, so a null-data message of any type throws
                // instead of being logged as unexpected.
                Objects.requireNonNull(data);
                if (type.ordinal() != 34) {
                    AdsLogger.debug("Unexpected network request of type" + type);
                    return;
                }
                // The request runs as a NetworkRequestTask on the handler's executor. When it
                // completes, a ResultListener hands the result to a NetworkResponseCallback bound
                // to this session id, also on that executor.
                PendingResult result = ((TaskExecutor) networkHandler.executor).submit(new NetworkRequestTask(networkHandler, data, 0));
                NetworkResponseCallback callback = new NetworkResponseCallback(networkHandler, sessionId, 2);
                TaskExecutor executor = (TaskExecutor) networkHandler.executor;
                result.addListener(new ResultListener<>(result, callback), executor);
                return;
            }
            case 7: {
                int ordinal = type.ordinal();
                // Type 49 turns measurement on and type 50 turns it off. Every other type on this
                // channel is ignored without logging.
                if (ordinal == 49) {
                    MeasurementController controller = (MeasurementController) router.measurementController;
                    Context context = controller.context;
                    ActivationState state = MeasurementSdk.state;
                    Context applicationContext = context.getApplicationContext();
                    Checks.checkNotNull(applicationContext, "Application Context cannot be null");
                    // Setup runs once per process, guarded by the shared activated flag. The first
                    // activation installs a content observer, stores the application context in
                    // two holders, and caches the display density and WindowManager. Later
                    // activations skip straight to setting active.
                    if (!state.activated) {
                        state.activated = true;
                        ContentObserverHost observerHost = ContentObserverHost.getInstance();
                        // A Handler created without a Looper argument binds to the calling
                        // thread's Looper, so this code must run on a thread that has one.
                        Handler handler = new Handler();
                        observerHost.observer = new ContextObserver(handler, applicationContext, observerHost);
                        ContextHolder.instance.context = applicationContext.getApplicationContext();
                        DisplayInfo.density = applicationContext.getResources().getDisplayMetrics().density;
                        DisplayInfo.windowManager = (WindowManager) applicationContext.getSystemService("window");
                        AppContextHolder.instance.context = applicationContext.getApplicationContext();
                    }
                    // The active flag is set whether or not this call performed the one-time
                    // setup.
                    controller.active = true;
                } else if (ordinal == 50) {
                    ((MeasurementController) router.measurementController).active = false;
                }
                return;
            }
            // Channels 9 and 10 go to the same router method, differing only in the channel
            // constant passed along.
            case 9:
                router.handleVideoDisplayMessage(MessageChannel.videoDisplay1, type, sessionId, data);
                return;
            case 10:
                router.handleVideoDisplayMessage(MessageChannel.videoDisplay2, type, sessionId, data);
                return;
            default:
                AdsLogger.error("Unknown message channel: " + message.channel);
                return;
        }
    }

    /*
     * Logs any loading errors.
     */
    @Override
    public final void onReceivedError(WebView view,
            int errorCode, String description, String failingUrl) {
        // Load errors are only logged. They change no routing state such as webViewLoaded.
        AdsLogger.debug("Error: " + errorCode + " " + description + " " + failingUrl);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        AdsLogger.debug("Started " + url);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        AdsLogger.debug("Finished " + url);
    }
}
