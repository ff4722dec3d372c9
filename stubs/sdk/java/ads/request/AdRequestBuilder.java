// Stand-in for the IMA ads SDK's ads-request builder: the values a GsonAdsRequest is made from.
package ads.request;

import ads.bridge.AdsEnvironment;
import ads.bridge.AdsSettings;
import ads.bridge.MarketAppInfo;
import ads.bridge.ParamMap;
import ads.bridge.StringList;

public final class AdRequestBuilder {
    public String adTagUrl;
    public String adsResponse;
    public ParamMap<String, String> companionSlots;
    public Float contentDuration;
    public StringList<String> contentKeywords;
    public String contentTitle;
    public String contentUrl;
    public ConsentSettings consentSettings;
    public String env;
    public ParamMap<String, Object> experimentState;
    public ParamMap<String, String> extraParameters;
    public AdsEnvironment identifierInfo;
    public Boolean isTv;
    public Integer linearAdSlotWidth;
    public Integer linearAdSlotHeight;
    public Float liveStreamPrefetchSeconds;
    public MarketAppInfo marketAppInfo;
    public String network;
    public Boolean omidAdSessionsOnStartedOnly;
    public AdsSettings settings;
    public Boolean supportsExternalNavigation;
    public Boolean supportsIconClickFallback;
    public Boolean supportsNativeXhr;
    public Boolean supportsResizing;
}
