// Stand-in for the IMA ads SDK's ads-request base: every property a request can carry.
package ads.request;

import ads.bridge.AdsEnvironment;
import ads.bridge.AdsSettings;
import ads.bridge.MarketAppInfo;
import ads.bridge.ParamMap;
import ads.bridge.StringList;

public abstract class AdsRequestBase {
    public abstract String getAdTagUrl();

    public abstract ParamMap<String, String> getAdTagParameters();

    public abstract String getAdsResponse();

    public abstract String getApiKey();

    public abstract String getAssetKey();

    public abstract String getAuthToken();

    public abstract ParamMap<String, String> getCompanionSlots();

    public abstract Float getContentDuration();

    public abstract StringList<String> getContentKeywords();

    public abstract String getContentTitle();

    public abstract String getContentUrl();

    public abstract String getContentSourceId();

    public abstract ConsentSettings getConsentSettings();

    public abstract String getEnv();

    public abstract ParamMap<String, Object> getExperimentState();

    public abstract ParamMap<String, String> getExtraParameters();

    public abstract String getFormat();

    public abstract AdsEnvironment getIdentifierInfo();

    public abstract Boolean getIsTv();

    public abstract Integer getLinearAdSlotWidth();

    public abstract Integer getLinearAdSlotHeight();

    public abstract Float getLiveStreamPrefetchSeconds();

    public abstract MarketAppInfo getMarketAppInfo();

    public abstract String getMsParameter();

    public abstract String getNetwork();

    public abstract Boolean getOmidAdSessionsOnStartedOnly();

    public abstract AdsSettings getSettings();

    public abstract String getStreamActivityMonitorId();

    public abstract Boolean getSupportsExternalNavigation();

    public abstract Boolean getSupportsIconClickFallback();

    public abstract Boolean getSupportsNativeXhr();

    public abstract Boolean getSupportsResizing();

    public abstract Boolean getUseQAStreamBaseUrl();

    public abstract Boolean getUsesCustomVideoPlayback();

    public abstract Float getVastLoadTimeout();

    public abstract String getVideoId();

    public abstract int getVideoPlayActivation();

    public abstract int getVideoContinuousPlay();

    public abstract int getVideoPlayMuted();
}
