/*
 * Runs the ad-request pipeline as an AsyncTask. The background step may append collected signals
 * to the ad tag URL and reads IAB TCF and US Privacy consent strings from the app's default
 * SharedPreferences. It returns both in a TaskResult. On the main thread, onPostExecute combines
 * that result with SDK, network, market-app, device and container details into a GsonAdsRequest.
 * It then sends the request as a requestAds JsMessage for slotId through the manager's router. The
 * manager, listener and slot id given to the constructor are read in both steps.
 */
package ads.bridge;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;

import ads.request.AdRequestBuilder;
import ads.request.AdsLogger;
import ads.request.ConsentSettings;
import ads.request.GsonAdsRequest;
import api.AdsPolicy;
import api.RequestCallback;
import player.ResizablePlayer;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public final class AdRequestTask extends AsyncTask<String, Void, TaskResult> {

    public final AdRequestManager manager;

    public final RequestCallback listener;

    public final String slotId;

    public AdRequestTask(AdRequestManager manager, RequestCallback listener, String slotId) {
        this.manager = manager;
        this.listener = listener;
        this.slotId = slotId;
    }

    @Override
    public final TaskResult doInBackground(String[] args) {
        String url = args[0];

        // Holding manager.lock means the shared signalsCollector is created at most once, even
        // when several tasks run at the same time, and is not used while another task is
        // collecting.
        synchronized (manager.lock) {
            if (manager.signalsCollector == null) {
                manager.signalsCollector = new SignalsCollector(SignalsHelper.create(manager.context));
            }
            if (url != null) {
                Uri uri = Uri.parse(url);
                SignalsCollector collector = manager.signalsCollector;
                Objects.requireNonNull(collector);
                Objects.requireNonNull(uri);
                // Signals are only added to URLs whose host ends with one of the collector's three hosts.
                boolean knownHost = false;
                try {
                    // getHost() can return null, for example for a URI without an authority. The
                    // NullPointerException from endsWith is then caught below, and knownHost stays
                    // false.
                    String host = uri.getHost();
                    String[] hosts = collector.hosts;
                    for (int i = 0; i < 3; i++) {
                        if (host.endsWith(hosts[i])) {
                            knownHost = true;
                            break;
                        }
                    }
                } catch (NullPointerException ignored) {
                }
                if (knownHost) {
                    // If collection throws SignalException, url keeps its parsed-in value, so the
                    // request still goes out without signals.
                    try {
                        url = manager.signalsCollector.collect(uri, manager.context)
                                .toString();
                    } catch (SignalException ignored) {
                    }
                }
            }
        }

        Context context = manager.context;
        AdsEnvironment settings = new AdsEnvironment(context);
        ConsentSettings consentData = null;
        // The name is the package name plus "_preferences" with mode 0 (private), which is the
        // file Android uses for default shared preferences and where TCF/USP consent values are
        // written.
        SharedPreferences prefs =
                context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
        if (prefs != null) {
            try {
                // gdprApplies becomes "" when the key is absent, or the decimal text when it is
                // present; a stored 1 gives "1".
                int gdprApplies = prefs.getInt("IABTCF_gdprApplies", 0);
                String gdprApplies_ = prefs.contains("IABTCF_gdprApplies") ? String.valueOf(gdprApplies) : "";
                String tcString = prefs.getString("IABTCF_TCString", "");
                String uspString = prefs.getString("IABUSPrivacy_String", "");
                String addAdtlString = prefs.getString("IABTCF_AddtlConsent", "");
                // If any key holds a different type, for example gdprApplies saved as a string,
                // the getter throws ClassCastException. All four values are then dropped together
                // and consentData stays null.
                consentData = new ConsentSettings(gdprApplies_, tcString, addAdtlString, uspString);
            } catch (ClassCastException e) {
                AdsLogger.error("Failed to read TCF Consent settings from SharedPreferences.", e);
            }
        }
        return new TaskResult(settings, url, consentData);
    }

    @Override
    public final void onPostExecute(TaskResult result) {
        String sdkName;
        String env;
        MarketAppInfo marketAppInfo;
        // The possibly signal-augmented URL is stored on the listener first, because the tag put
        // into the request below is read back from the listener rather than from result.
        listener.setAdTagUrl(result.adTagUrl);
        // Produces "android" followed by the OS release, then the fixed SDK literal and the host
        // package, separated by colons.
        sdkName = String.format("android%s:%s:%s", new Object[] {Build.VERSION.RELEASE, "3.21.2", manager.context.getPackageName()});
        ConsentSettings consent = result.consentData;

        // Without ACCESS_NETWORK_STATE, connectivity cannot be queried, so the network field falls
        // back to "android:0".
        if (manager.context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE")
                != PackageManager.PERMISSION_GRANTED) {
            AdsLogger.warn("Host application doesn't have ACCESS_NETWORK_STATE permission");
            env = "android:0";
        } else {
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    manager.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info != null) {
                String format = "android:%d:%d";
                // Locale.US keeps the digits ASCII. A Wi-Fi network with type 1 and subtype 0
                // gives "android:1:0".
                env = String.format(Locale.US, format, info.getType(), info.getSubtype());
            } else {
                env = "android:0";
            }
        }

        AdsSettings settings = manager.settings;

        // Include the package name and version code of the installed market app.
        PackageManager packageManager = manager.context.getPackageManager();
        Intent playStoreIntent = new Intent();
        playStoreIntent.setAction(Intent.ACTION_VIEW);
        String url = "market://details?id=com.google.ads.interactivemedia.v3";
        playStoreIntent.setData(Uri.parse(url));
        // MATCH_DEFAULT_ONLY resolves only an activity that can take this implicit VIEW intent.
        // When no app handles it, or the package cannot be looked up, marketAppInfo stays null.
        ResolveInfo resolveInfo =
                packageManager.resolveActivity(playStoreIntent, PackageManager.MATCH_DEFAULT_ONLY);
        ActivityInfo activityInfo = (resolveInfo != null)
                ? resolveInfo.activityInfo : null;

        PackageInfo packageInfo = null;
        if (activityInfo != null) {
            try {
                packageInfo = packageManager.getPackageInfo(activityInfo.packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                packageInfo = null;
            }
        }
        if (packageInfo != null) {
            marketAppInfo = new MarketAppInfo(packageInfo.versionCode, activityInfo.packageName);
        } else {
            marketAppInfo = null;
        }

        boolean isTv = AdsLogger.isTv(manager.context);
        AdsEnvironment identifierInfo = result.environment;
        AdsPolicy policy = manager.policy;
        String adTag = listener.getAdTagUrl();
        listener.getLiveStreamPrefetchSeconds();
        listener.getContentDuration();
        // These casts assume the listener is a RequestCallbackImpl and the policy is both a
        // PolicyBase and a ContainerPolicy; any other type throws ClassCastException here on the
        // main thread.
        RequestCallbackImpl callbackImpl = (RequestCallbackImpl) listener;
        Objects.requireNonNull((PolicyBase) policy);
        View container = ((ContainerPolicy) policy).container;
        Map<String, String> companionSlots = listener.getCompanionSlots();
        ParamMap experimentState = (ParamMap) ParamMapFactory.INSTANCE.create();
        AdRequestBuilder builder = new AdRequestBuilder();

        builder.adTagUrl = adTag;
        builder.adsResponse = null;
        builder.companionSlots = companionSlots == null ? null : new ImmutableParams<>(new LinkedHashMap<>(companionSlots));
        builder.consentSettings = consent;
        builder.contentDuration = listener.getContentDuration();
        builder.contentKeywords = null;
        builder.contentTitle = null;
        builder.contentUrl = null;
        builder.env = sdkName;
        builder.experimentState = experimentState;
        builder.extraParameters = null;
        builder.identifierInfo = identifierInfo;
        builder.isTv = isTv;
        // The slot size is the container's current size. A view that has not been laid out yet
        // reports 0 for both.
        builder.linearAdSlotWidth = container.getWidth();
        builder.linearAdSlotHeight = container.getHeight();
        builder.liveStreamPrefetchSeconds = listener.getLiveStreamPrefetchSeconds();
        builder.marketAppInfo = marketAppInfo;
        builder.network = env;
        builder.omidAdSessionsOnStartedOnly = true;
        builder.settings = settings;
        // On TV, external navigation is turned off and icon-click fallback is turned on; elsewhere
        // it is the reverse.
        builder.supportsExternalNavigation = !isTv;
        builder.supportsIconClickFallback = isTv;
        builder.supportsNativeXhr = true;
        builder.supportsResizing = ((PolicyBase) policy).delegate instanceof ResizablePlayer;
        // The positional order must match GsonAdsRequest's constructor. The flag after
        // supportsResizing is true unless the player delegate is a Marker, and it is followed by
        // null, 3, 3 and 2.
        GsonAdsRequest adsRequest =
                new GsonAdsRequest(
                        builder.adTagUrl,
                        builder.adsResponse,
                        builder.companionSlots,
                        builder.contentDuration,
                        builder.contentKeywords,
                        builder.contentTitle,
                        builder.contentUrl,
                        builder.consentSettings,
                        builder.env,
                        builder.experimentState,
                        builder.extraParameters,
                        builder.identifierInfo,
                        builder.isTv,
                        builder.linearAdSlotWidth,
                        builder.linearAdSlotHeight,
                        builder.liveStreamPrefetchSeconds,
                        builder.marketAppInfo,
                        builder.network,
                        builder.omidAdSessionsOnStartedOnly,
                        builder.settings,
                        builder.supportsExternalNavigation,
                        builder.supportsIconClickFallback,
                        builder.supportsNativeXhr,
                        builder.supportsResizing,
                        !(((PolicyBase) policy).delegate instanceof Marker),
                        null,
                        3,
                        3,
                        2
                );

        JsMessage request =  new JsMessage(MessageChannel.adsLoader, MessageType.requestAds, slotId, adsRequest);
        AdsMessageRouter router = manager.router;
        Objects.requireNonNull(router);
        // A new BridgeHandler is installed on the router just before the request is sent, so
        // replies to this request go to that handler.
        router.handler = new BridgeHandler(router);

        // Send a request to load ads.
        manager.router.sendMessage(request);
    }
}
