/*
 * Holds one ad request as a value object. The constructor fills 29 final fields, and the getters
 * expose them through the AdsRequestBase overrides. Ten more properties (adTagParameters, apiKey,
 * assetKey, authToken, contentSourceId, format, msParameter, streamActivityMonitorId,
 * useQAStreamBaseUrl, videoId) have no field and are fixed at null. equals, hashCode and toString
 * walk the same property sequence, so a property added here has to be added to all three. equals
 * reads the other object only through getters, so it can match any AdsRequestBase, and the three
 * int fields use 0 as an unset value that equals and hashCode handle specially.
 */
package ads.request;

import ads.bridge.AdsSettings;
import ads.bridge.AdsEnvironment;
import ads.bridge.HashHelper;
import ads.bridge.MapUtils;
import ads.bridge.MarketAppInfo;
import ads.bridge.ParamMap;
import ads.bridge.StringList;
import androidx.appcompat.widget.d_2;
import androidx.fragment.app.j0_2;
import androidx.lifecycle.g0_2;
import androidx.mediarouter.app.j_2;
import app.linear.solver.ArrayUtils;

public final class GsonAdsRequest extends AdsRequestBase {
    /**
     * Every field is public and final and is set once in the constructor. The getters return these
     * references directly, so a caller holding a returned map or list shares the instance stored
     * here.
     */
    public final String adTagUrl;
    public final String adsResponse;
    /**
     * The three ParamMap fields are compared with MapUtils.mapEquals in equals but hashed with
     * their own hashCode in hashCode.
     */
    public final ParamMap<String, String> companionSlots;
    public final Float contentDuration;
    public final StringList<String> contentKeywords;
    public final String contentTitle;
    public final String contentUrl;
    public final ConsentSettings consentSettings;
    public final String env;
    public final ParamMap<String, Object> experimentState;
    public final ParamMap<String, String> extraParameters;
    public final AdsEnvironment identifierInfo;
    public final Boolean isTv;
    public final Integer linearAdSlotWidth;
    public final Integer linearAdSlotHeight;
    public final Float liveStreamPrefetchSeconds;
    public final MarketAppInfo marketAppInfo;
    public final String network;
    public final Boolean omidAdSessionsOnStartedOnly;
    public final AdsSettings settings;
    public final Boolean supportsExternalNavigation;
    public final Boolean supportsIconClickFallback;
    public final Boolean supportsNativeXhr;
    public final Boolean supportsResizing;
    public final Boolean usesCustomVideoPlayback;
    public final Float vastLoadTimeout;
    /**
     * The three int fields use 0 as unset. In equals, 0 matches only 0 without calling
     * ArrayUtils.valuesEqual, and in hashCode a 0 contributes 0 instead of going through
     * ArrayUtils.hashOf.
     */
    public final int videoPlayActivation;
    public final int videoContinuousPlay;
    public final int videoPlayMuted;

    /**
     * Returns true only when every property matches, checked in a fixed order; the nesting stops
     * at the first mismatch and falls through to the single return false at the end.
     */
    @Override
    public final boolean equals(Object o) {
        // The identity shortcut skips all 39 property checks when an object is compared with
        // itself.
        if (o == this) {
            return true;
        }
        // Any AdsRequestBase is accepted, not only this class, because the other side is read only
        // through its getters; another implementation returning the same values compares equal
        // from this side.
        if (o instanceof AdsRequestBase) {
            AdsRequestBase other = (AdsRequestBase) o;
            String str = this.adTagUrl;
            // For each nullable field, null matches only null and otherwise the field's equals
            // decides. Example: adTagUrl null against a getAdTagUrl() of "x" fails here.
            // adTagParameters has no field, so the other request must return null for it.
            if ((str == null ? other.getAdTagUrl() == null : str.equals(other.getAdTagUrl())) && other.getAdTagParameters() == null) {
                String str2 = this.adsResponse;
                // apiKey, assetKey and authToken are always null in this class, so a request that
                // returns any of them is never equal to this one.
                if ((str2 == null ? other.getAdsResponse() == null : str2.equals(other.getAdsResponse())) && other.getApiKey() == null && other.getAssetKey() == null && other.getAuthToken() == null) {
                    ParamMap<String, String> paramMap = this.companionSlots;
                    // Maps are compared through MapUtils.mapEquals, with the same
                    // null-matches-only-null rule as the other fields.
                    if (paramMap == null ? other.getCompanionSlots() == null : MapUtils.mapEquals(paramMap, other.getCompanionSlots())) {
                        Float f = this.contentDuration;
                        if (f == null ? other.getContentDuration() == null : f.equals(other.getContentDuration())) {
                            StringList<String> stringList = this.contentKeywords;
                            if (stringList == null ? other.getContentKeywords() == null : stringList.equals(other.getContentKeywords())) {
                                String str3 = this.contentTitle;
                                if (str3 == null ? other.getContentTitle() == null : str3.equals(other.getContentTitle())) {
                                    String str4 = this.contentUrl;
                                    // contentSourceId must be null on the other side, since
                                    // getContentSourceId here always returns null.
                                    if ((str4 == null ? other.getContentUrl() == null : str4.equals(other.getContentUrl())) && other.getContentSourceId() == null) {
                                        ConsentSettings consentSettings2 = this.consentSettings;
                                        if (consentSettings2 == null ? other.getConsentSettings() == null : consentSettings2.equals(other.getConsentSettings())) {
                                            String str5 = this.env;
                                            if (str5 == null ? other.getEnv() == null : str5.equals(other.getEnv())) {
                                                ParamMap<String, Object> paramMap2 = this.experimentState;
                                                if (paramMap2 == null ? other.getExperimentState() == null : MapUtils.mapEquals(paramMap2, other.getExperimentState())) {
                                                    ParamMap<String, String> paramMap3 = this.extraParameters;
                                                    // format has no field here, so the other request has
                                                    // to report null for it.
                                                    if ((paramMap3 == null ? other.getExtraParameters() == null : MapUtils.mapEquals(paramMap3, other.getExtraParameters())) && other.getFormat() == null) {
                                                        AdsEnvironment identifierInformation = this.identifierInfo;
                                                        if (identifierInformation == null ? other.getIdentifierInfo() == null : identifierInformation.equals(other.getIdentifierInfo())) {
                                                            Boolean bool = this.isTv;
                                                            if (bool == null ? other.getIsTv() == null : bool.equals(other.getIsTv())) {
                                                                Integer num = this.linearAdSlotWidth;
                                                                if (num == null ? other.getLinearAdSlotWidth() == null : num.equals(other.getLinearAdSlotWidth())) {
                                                                    Integer num2 = this.linearAdSlotHeight;
                                                                    if (num2 == null ? other.getLinearAdSlotHeight() == null : num2.equals(other.getLinearAdSlotHeight())) {
                                                                        Float f2 = this.liveStreamPrefetchSeconds;
                                                                        if (f2 == null ? other.getLiveStreamPrefetchSeconds() == null : f2.equals(other.getLiveStreamPrefetchSeconds())) {
                                                                            MarketAppInfo appInfo = this.marketAppInfo;
                                                                            // msParameter is likewise required to be null on the
                                                                            // other side.
                                                                            if ((appInfo == null ? other.getMarketAppInfo() == null : appInfo.equals(other.getMarketAppInfo())) && other.getMsParameter() == null) {
                                                                                String str6 = this.network;
                                                                                if (str6 == null ? other.getNetwork() == null : str6.equals(other.getNetwork())) {
                                                                                    Boolean bool2 = this.omidAdSessionsOnStartedOnly;
                                                                                    if (bool2 == null ? other.getOmidAdSessionsOnStartedOnly() == null : bool2.equals(other.getOmidAdSessionsOnStartedOnly())) {
                                                                                        AdsSettings adsSettings = this.settings;
                                                                                        if (adsSettings == null ? other.getSettings() == null : adsSettings.equals(other.getSettings())) {
                                                                                            Boolean bool3 = this.supportsExternalNavigation;
                                                                                            if (bool3 == null ? other.getSupportsExternalNavigation() == null : bool3.equals(other.getSupportsExternalNavigation())) {
                                                                                                Boolean bool4 = this.supportsIconClickFallback;
                                                                                                if (bool4 == null ? other.getSupportsIconClickFallback() == null : bool4.equals(other.getSupportsIconClickFallback())) {
                                                                                                    Boolean bool5 = this.supportsNativeXhr;
                                                                                                    // streamActivityMonitorId is checked for null right
                                                                                                    // after supportsNativeXhr, keeping the same position
                                                                                                    // it has in hashCode and toString.
                                                                                                    if ((bool5 == null ? other.getSupportsNativeXhr() == null : bool5.equals(other.getSupportsNativeXhr())) && other.getStreamActivityMonitorId() == null) {
                                                                                                        Boolean bool6 = this.supportsResizing;
                                                                                                        // useQAStreamBaseUrl must be null on the other side
                                                                                                        // for the comparison to continue.
                                                                                                        if ((bool6 == null ? other.getSupportsResizing() == null : bool6.equals(other.getSupportsResizing())) && other.getUseQAStreamBaseUrl() == null) {
                                                                                                            Boolean bool7 = this.usesCustomVideoPlayback;
                                                                                                            if (bool7 == null ? other.getUsesCustomVideoPlayback() == null : bool7.equals(other.getUsesCustomVideoPlayback())) {
                                                                                                                Float f3 = this.vastLoadTimeout;
                                                                                                                // videoId must be null on the other side; the three
                                                                                                                // int fields come next.
                                                                                                                if ((f3 == null ? other.getVastLoadTimeout() == null : f3.equals(other.getVastLoadTimeout())) && other.getVideoId() == null) {
                                                                                                                    int i = this.videoPlayActivation;
                                                                                                                    // A 0 on this side matches only a 0 on the other
                                                                                                                    // side. Example: videoPlayActivation 0 against 2
                                                                                                                    // fails without calling ArrayUtils.valuesEqual,
                                                                                                                    // while 2 against 2 is decided by
                                                                                                                    // ArrayUtils.valuesEqual. videoContinuousPlay
                                                                                                                    // follows the same rule in the same condition.
                                                                                                                    if ((i == 0 ? other.getVideoPlayActivation() == 0 : ArrayUtils.valuesEqual(i, other.getVideoPlayActivation())) && (this.videoContinuousPlay == 0 ? other.getVideoContinuousPlay() == 0 : ArrayUtils.valuesEqual(this.videoContinuousPlay, other.getVideoContinuousPlay()))) {
                                                                                                                        int i2 = this.videoPlayMuted;
                                                                                                                        // videoPlayMuted is the last property checked;
                                                                                                                        // passing it is the only path to true.
                                                                                                                        if (i2 == 0 ? other.getVideoPlayMuted() == 0 : ArrayUtils.valuesEqual(i2, other.getVideoPlayMuted())) {
                                                                                                                            return true;
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached for null (instanceof is false for null), for objects that are not
        // AdsRequestBase, and for any mismatch in the chain above.
        return false;
    }

    /**
     * Returns the stored settings reference, which equals compares with AdsSettings.equals.
     */
    @Override
    public final AdsSettings getSettings() {
        return this.settings;
    }

    /**
     * Fixed at null with no backing field; equals requires null from the other side and hashCode
     * folds it in as 0.
     */
    @Override
    public final String getStreamActivityMonitorId() {
        return null;
    }

    @Override
    public final Boolean getSupportsExternalNavigation() {
        return this.supportsExternalNavigation;
    }

    @Override
    public final Boolean getSupportsIconClickFallback() {
        return this.supportsIconClickFallback;
    }

    @Override
    public final Boolean getSupportsNativeXhr() {
        return this.supportsNativeXhr;
    }

    @Override
    public final Boolean getSupportsResizing() {
        return this.supportsResizing;
    }

    /**
     * Always null here, so requests that set this flag never equal an instance of this class.
     */
    @Override
    public final Boolean getUseQAStreamBaseUrl() {
        return null;
    }

    @Override
    public final Boolean getUsesCustomVideoPlayback() {
        return this.usesCustomVideoPlayback;
    }

    /**
     * A null timeout is kept as null rather than defaulted; equals and hashCode treat it as its
     * own value.
     */
    @Override
    public final Float getVastLoadTimeout() {
        return this.vastLoadTimeout;
    }

    /**
     * Returns the raw int, where 0 is the unset value that equals and hashCode handle without
     * calling the ArrayUtils helpers.
     */
    @Override
    public final int getVideoContinuousPlay() {
        return this.videoContinuousPlay;
    }

    /**
     * Always null; in every hash this property contributes a zero part just before the three int
     * fields.
     */
    @Override
    public final String getVideoId() {
        return null;
    }

    /**
     * Returns the raw int passed to the constructor as its 27th argument.
     */
    @Override
    public final int getVideoPlayActivation() {
        return this.videoPlayActivation;
    }

    /**
     * Returns the raw int passed to the constructor as its last argument.
     */
    @Override
    public final int getVideoPlayMuted() {
        return this.videoPlayMuted;
    }

    /**
     * No field backs this property; it is null in equals, hashCode and toString alike.
     */
    @Override
    public final ParamMap<String, String> getAdTagParameters() {
        return null;
    }

    @Override
    public final String getAdTagUrl() {
        return this.adTagUrl;
    }

    @Override
    public final String getAdsResponse() {
        return this.adsResponse;
    }

    /**
     * Always null, like getAssetKey and getAuthToken below; the three sit together in the
     * comparison and hash order.
     */
    @Override
    public final String getApiKey() {
        return null;
    }

    @Override
    public final String getAssetKey() {
        return null;
    }

    @Override
    public final String getAuthToken() {
        return null;
    }

    /**
     * Returns the stored map as is, so changes made through the returned map change this request's
     * equality and hash.
     */
    @Override
    public final ParamMap<String, String> getCompanionSlots() {
        return this.companionSlots;
    }

    @Override
    public final ConsentSettings getConsentSettings() {
        return this.consentSettings;
    }

    /**
     * Folds the properties in equals order with h = (h ^ part) * 1000003, where a null or zero
     * property gives part 0. int overflow wraps silently, which is harmless for a hash.
     */
    @Override
    public final int hashCode() {
        // Properties that are always null contribute "^ 0" to the hash.
        String str = this.adTagUrl;
        // i2 holds the last part and stays 0 when videoPlayMuted is 0.
        int i2 = 0;
        // The seed is 1000003 xored with adTagUrl's hash. With adTagUrl null, the first step is (0
        // ^ 1000003) * 1000003, which wraps in int arithmetic to -721379959, and the trailing ^ 0
        // stands for adTagParameters.
        int hashCode = ((((str == null ? 0 : str.hashCode()) ^ 1000003) * 1000003) ^ 0) * 1000003;
        String str2 = this.adsResponse;
        // The three zero parts after adsResponse stand for apiKey, assetKey and authToken,
        // matching their place in equals.
        int hashCode2 = (((((((hashCode ^ (str2 == null ? 0 : str2.hashCode())) * 1000003) ^ 0) * 1000003) ^ 0) * 1000003) ^ 0) * 1000003;
        ParamMap<String, String> paramMap = this.companionSlots;
        int hashCode3 = (hashCode2 ^ (paramMap == null ? 0 : paramMap.hashCode())) * 1000003;
        Float f = this.contentDuration;
        int hashCode4 = (hashCode3 ^ (f == null ? 0 : f.hashCode())) * 1000003;
        StringList<String> stringList = this.contentKeywords;
        int hashCode5 = (hashCode4 ^ (stringList == null ? 0 : stringList.hashCode())) * 1000003;
        String str3 = this.contentTitle;
        int hashCode6 = (hashCode5 ^ (str3 == null ? 0 : str3.hashCode())) * 1000003;
        String str4 = this.contentUrl;
        // The zero part after contentUrl stands for contentSourceId.
        int hashCode7 = (((hashCode6 ^ (str4 == null ? 0 : str4.hashCode())) * 1000003) ^ 0) * 1000003;
        ConsentSettings consentSettings2 = this.consentSettings;
        int hashCode8 = (hashCode7 ^ (consentSettings2 == null ? 0 : consentSettings2.hashCode())) * 1000003;
        String str5 = this.env;
        int hashCode9 = (hashCode8 ^ (str5 == null ? 0 : str5.hashCode())) * 1000003;
        ParamMap<String, Object> paramMap2 = this.experimentState;
        int hashCode10 = (hashCode9 ^ (paramMap2 == null ? 0 : paramMap2.hashCode())) * 1000003;
        ParamMap<String, String> paramMap3 = this.extraParameters;
        // The zero part after extraParameters stands for format.
        int hashCode11 = (((hashCode10 ^ (paramMap3 == null ? 0 : paramMap3.hashCode())) * 1000003) ^ 0) * 1000003;
        AdsEnvironment identifierInformation = this.identifierInfo;
        int hashCode12 = (hashCode11 ^ (identifierInformation == null ? 0 : identifierInformation.hashCode())) * 1000003;
        Boolean bool = this.isTv;
        int hashCode13 = (hashCode12 ^ (bool == null ? 0 : bool.hashCode())) * 1000003;
        Integer num = this.linearAdSlotWidth;
        int hashCode14 = (hashCode13 ^ (num == null ? 0 : num.hashCode())) * 1000003;
        Integer num2 = this.linearAdSlotHeight;
        int hashCode15 = (hashCode14 ^ (num2 == null ? 0 : num2.hashCode())) * 1000003;
        Float f2 = this.liveStreamPrefetchSeconds;
        int hashCode16 = (hashCode15 ^ (f2 == null ? 0 : f2.hashCode())) * 1000003;
        MarketAppInfo appInfo = this.marketAppInfo;
        // The zero part after marketAppInfo stands for msParameter.
        int hashCode17 = (((hashCode16 ^ (appInfo == null ? 0 : appInfo.hashCode())) * 1000003) ^ 0) * 1000003;
        String str6 = this.network;
        int hashCode18 = (hashCode17 ^ (str6 == null ? 0 : str6.hashCode())) * 1000003;
        Boolean bool2 = this.omidAdSessionsOnStartedOnly;
        int hashCode19 = (hashCode18 ^ (bool2 == null ? 0 : bool2.hashCode())) * 1000003;
        AdsSettings adsSettings = this.settings;
        int hashCode20 = (hashCode19 ^ (adsSettings == null ? 0 : adsSettings.hashCode())) * 1000003;
        Boolean bool3 = this.supportsExternalNavigation;
        int hashCode21 = (hashCode20 ^ (bool3 == null ? 0 : bool3.hashCode())) * 1000003;
        Boolean bool4 = this.supportsIconClickFallback;
        int hashCode22 = (hashCode21 ^ (bool4 == null ? 0 : bool4.hashCode())) * 1000003;
        Boolean bool5 = this.supportsNativeXhr;
        // The zero part here stands for streamActivityMonitorId, and the one on the next step
        // stands for useQAStreamBaseUrl.
        int hashCode23 = (((hashCode22 ^ (bool5 == null ? 0 : bool5.hashCode())) * 1000003) ^ 0) * 1000003;
        Boolean bool6 = this.supportsResizing;
        int hashCode24 = (((hashCode23 ^ (bool6 == null ? 0 : bool6.hashCode())) * 1000003) ^ 0) * 1000003;
        Boolean bool7 = this.usesCustomVideoPlayback;
        int hashCode25 = (hashCode24 ^ (bool7 == null ? 0 : bool7.hashCode())) * 1000003;
        Float f3 = this.vastLoadTimeout;
        // The zero part after vastLoadTimeout stands for videoId.
        int hashCode26 = (((hashCode25 ^ (f3 == null ? 0 : f3.hashCode())) * 1000003) ^ 0) * 1000003;
        int i3 = this.videoPlayActivation;
        // The int fields add 0 when unset and otherwise the value from ArrayUtils.hashOf, so 0 and
        // unset hash the same.
        int d = (hashCode26 ^ (i3 == 0 ? 0 : ArrayUtils.hashOf(i3))) * 1000003;
        int i4 = this.videoContinuousPlay;
        int d2 = (d ^ (i4 == 0 ? 0 : ArrayUtils.hashOf(i4))) * 1000003;
        int i5 = this.videoPlayMuted;
        if (i5 != 0) {
            i2 = ArrayUtils.hashOf(i5);
        }
        // The last part is xored in without a trailing multiplication, because each multiply in
        // the chain comes before the next xor.
        return d2 ^ i2;
    }

    /**
     * Builds "GsonAdsRequest{adTagUrl=..., ..., videoPlayMuted=...}" with every property in equals
     * order. Values that pass through String.valueOf become "null" when the field is null.
     */
    @Override
    public final String toString() {
        String str = this.adTagUrl;
        String str2 = this.adsResponse;
        // String.valueOf runs once per object field here, and its results are reused both for the
        // length sum and for appending.
        String valueOf = String.valueOf(this.companionSlots);
        String valueOf2 = String.valueOf(this.contentDuration);
        String valueOf3 = String.valueOf(this.contentKeywords);
        String str3 = this.contentTitle;
        String str4 = this.contentUrl;
        String valueOf4 = String.valueOf(this.consentSettings);
        String str5 = this.env;
        String valueOf5 = String.valueOf(this.experimentState);
        String valueOf6 = String.valueOf(this.extraParameters);
        String valueOf7 = String.valueOf(this.identifierInfo);
        String valueOf8 = String.valueOf(this.isTv);
        String valueOf9 = String.valueOf(this.linearAdSlotWidth);
        String valueOf10 = String.valueOf(this.linearAdSlotHeight);
        String valueOf11 = String.valueOf(this.liveStreamPrefetchSeconds);
        String valueOf12 = String.valueOf(this.marketAppInfo);
        String str6 = this.network;
        String valueOf13 = String.valueOf(this.omidAdSessionsOnStartedOnly);
        String valueOf14 = String.valueOf(this.settings);
        String valueOf15 = String.valueOf(this.supportsExternalNavigation);
        String valueOf16 = String.valueOf(this.supportsIconClickFallback);
        String valueOf17 = String.valueOf(this.supportsNativeXhr);
        String valueOf18 = String.valueOf(this.supportsResizing);
        String valueOf19 = String.valueOf(this.usesCustomVideoPlayback);
        String valueOf20 = String.valueOf(this.vastLoadTimeout);
        // The lengths size the builder up front. String.valueOf(str) turns a null string into the
        // 4-character "null", and each always-null property is counted as "null".length(), which
        // is 4.
        int length = String.valueOf(str).length();
        int length2 = "null".length();
        int length3 = String.valueOf(str2).length();
        int length4 = "null".length();
        int length5 = "null".length();
        int length6 = "null".length();
        int length7 = String.valueOf(valueOf).length();
        int length8 = String.valueOf(valueOf2).length();
        int length9 = String.valueOf(valueOf3).length();
        int length10 = String.valueOf(str3).length();
        int length11 = String.valueOf(str4).length();
        int length12 = "null".length();
        int length13 = String.valueOf(valueOf4).length();
        int length14 = String.valueOf(str5).length();
        int length15 = String.valueOf(valueOf5).length();
        int length16 = String.valueOf(valueOf6).length();
        int length17 = "null".length();
        int length18 = String.valueOf(valueOf7).length();
        int length19 = String.valueOf(valueOf8).length();
        int length20 = String.valueOf(valueOf9).length();
        int length21 = String.valueOf(valueOf10).length();
        int length22 = String.valueOf(valueOf11).length();
        int length23 = String.valueOf(valueOf12).length();
        int length24 = "null".length();
        int length25 = String.valueOf(str6).length();
        int length26 = String.valueOf(valueOf13).length();
        int length27 = String.valueOf(valueOf14).length();
        int length28 = String.valueOf(valueOf15).length();
        int length29 = String.valueOf(valueOf16).length();
        int length30 = String.valueOf(valueOf17).length();
        int length31 = String.valueOf(valueOf18).length();
        int length32 = "null".length();
        int length33 = String.valueOf(valueOf19).length();
        int length34 = "null".length();
        int length35 = String.valueOf(valueOf20).length();
        int length36 = "null".length();
        // The three int fields are turned into text by three separate helpers, and the lengths of
        // their results join the capacity sum.
        String b = HashHelper.nameOf(this.videoPlayActivation);
        String b2 = g0_2.b(this.videoContinuousPlay);
        String c = j_2.c(this.videoPlayMuted);
        int length37 = b.length();
        int length38 = b2.length();
        int length39 = c.length();
        // The capacity is the fixed 689 plus all 39 part lengths computed above.
        StringBuilder builder = new StringBuilder(length + 689 + length2 + length3 + length4 + length5 + length6 + length7 + length8 + length9 + length10 + length11 + length12 + length13 + length14 + length15 + length16 + length17 + length18 + length19 + length20 + length21 + length22 + length23 + length24 + length25 + length26 + length27 + length28 + length29 + length30 + length31 + length32 + length33 + length34 + length35 + length36 + length37 + length38 + length39);
        // The labels follow the same order as equals and hashCode. The ten always-null properties
        // keep their slots in the output, so the text shows every property the base type declares.
        d_2.d(builder, "GsonAdsRequest{adTagUrl=", str, ", adTagParameters=", "null");
        d_2.d(builder, ", adsResponse=", str2, ", apiKey=", null);
        d_2.d(builder, ", assetKey=", null, ", authToken=", null);
        d_2.d(builder, ", companionSlots=", valueOf, ", contentDuration=", valueOf2);
        d_2.d(builder, ", contentKeywords=", valueOf3, ", contentTitle=", str3);
        d_2.d(builder, ", contentUrl=", str4, ", contentSourceId=", null);
        d_2.d(builder, ", consentSettings=", valueOf4, ", env=", str5);
        d_2.d(builder, ", experimentState=", valueOf5, ", extraParameters=", valueOf6);
        d_2.d(builder, ", format=", null, ", identifierInfo=", valueOf7);
        d_2.d(builder, ", isTv=", valueOf8, ", linearAdSlotWidth=", valueOf9);
        d_2.d(builder, ", linearAdSlotHeight=", valueOf10, ", liveStreamPrefetchSeconds=", valueOf11);
        d_2.d(builder, ", marketAppInfo=", valueOf12, ", msParameter=", null);
        d_2.d(builder, ", network=", str6, ", omidAdSessionsOnStartedOnly=", valueOf13);
        d_2.d(builder, ", settings=", valueOf14, ", supportsExternalNavigation=", valueOf15);
        d_2.d(builder, ", supportsIconClickFallback=", valueOf16, ", supportsNativeXhr=", valueOf17);
        d_2.d(builder, ", streamActivityMonitorId=", null, ", supportsResizing=", valueOf18);
        // useQAStreamBaseUrl is passed as the literal "null" in its slot rather than read from a
        // field.
        d_2.d(builder, ", useQAStreamBaseUrl=", "null", ", usesCustomVideoPlayback=", valueOf19);
        d_2.d(builder, ", vastLoadTimeout=", valueOf20, ", videoId=", null);
        d_2.d(builder, ", videoPlayActivation=", b, ", videoContinuousPlay=", b2);
        // The final label and the closing brace are passed here, and the String this call returns
        // is the method's result.
        return j0_2.c(builder, ", videoPlayMuted=", c, "}");
    }

    /**
     * Stores each argument as given, with no null checks or copying in this constructor. The last
     * three ints i, i2 and i3 become videoPlayActivation, videoContinuousPlay and videoPlayMuted,
     * in that order.
     */
    public GsonAdsRequest(String adTagUrl2, String adsResponse2, ParamMap companionSlots2, Float contentDuration2, StringList contentKeywords2, String contentTitle2, String contentUrl2, ConsentSettings consentSettings2, String env2, ParamMap experimentState2, ParamMap extraParameters2, AdsEnvironment identifierInfo2, Boolean isTv2, Integer linearAdSlotWidth2, Integer linearAdSlotHeight2, Float liveStreamPrefetchSeconds2, MarketAppInfo marketAppInfo2, String network2, Boolean omidAdSessionsOnStartedOnly2, AdsSettings settings2, Boolean supportsExternalNavigation2, Boolean supportsIconClickFallback2, Boolean supportsNativeXhr2, Boolean supportsResizing2, Boolean usesCustomVideoPlayback2, Float vastLoadTimeout2, int i, int i2, int i3) {
        this.adTagUrl = adTagUrl2;
        this.adsResponse = adsResponse2;
        // The raw ParamMap and StringList parameters are assigned to the generically typed fields
        // without any element checks.
        this.companionSlots = companionSlots2;
        this.contentDuration = contentDuration2;
        this.contentKeywords = contentKeywords2;
        this.contentTitle = contentTitle2;
        this.contentUrl = contentUrl2;
        this.consentSettings = consentSettings2;
        this.env = env2;
        this.experimentState = experimentState2;
        this.extraParameters = extraParameters2;
        this.identifierInfo = identifierInfo2;
        this.isTv = isTv2;
        this.linearAdSlotWidth = linearAdSlotWidth2;
        this.linearAdSlotHeight = linearAdSlotHeight2;
        this.liveStreamPrefetchSeconds = liveStreamPrefetchSeconds2;
        this.marketAppInfo = marketAppInfo2;
        this.network = network2;
        this.omidAdSessionsOnStartedOnly = omidAdSessionsOnStartedOnly2;
        this.settings = settings2;
        this.supportsExternalNavigation = supportsExternalNavigation2;
        this.supportsIconClickFallback = supportsIconClickFallback2;
        this.supportsNativeXhr = supportsNativeXhr2;
        this.supportsResizing = supportsResizing2;
        this.usesCustomVideoPlayback = usesCustomVideoPlayback2;
        this.vastLoadTimeout = vastLoadTimeout2;
        // Positional ints are easy to swap: the first of the three is videoPlayActivation, which
        // equals compares before videoContinuousPlay.
        this.videoPlayActivation = i;
        this.videoContinuousPlay = i2;
        this.videoPlayMuted = i3;
    }

    @Override
    public final Float getContentDuration() {
        return this.contentDuration;
    }

    @Override
    public final StringList<String> getContentKeywords() {
        return this.contentKeywords;
    }

    /**
     * Always null. equals rejects any other request whose contentSourceId is set, and toString
     * shows it in its slot after contentUrl.
     */
    @Override
    public final String getContentSourceId() {
        return null;
    }

    @Override
    public final String getContentTitle() {
        return this.contentTitle;
    }

    @Override
    public final String getContentUrl() {
        return this.contentUrl;
    }

    @Override
    public final String getEnv() {
        return this.env;
    }

    @Override
    public final ParamMap<String, Object> getExperimentState() {
        return this.experimentState;
    }

    /**
     * Returns the stored map directly; equals compares it with MapUtils.mapEquals, not with the
     * map's own equals.
     */
    @Override
    public final ParamMap<String, String> getExtraParameters() {
        return this.extraParameters;
    }

    /**
     * Always null, so format takes part in equals only as a required null on the other side.
     */
    @Override
    public final String getFormat() {
        return null;
    }

    @Override
    public final AdsEnvironment getIdentifierInfo() {
        return this.identifierInfo;
    }

    @Override
    public final Boolean getIsTv() {
        return this.isTv;
    }

    /**
     * Height and width are separate nullable Integers, so one can be set while the other stays
     * null, and each is compared on its own.
     */
    @Override
    public final Integer getLinearAdSlotHeight() {
        return this.linearAdSlotHeight;
    }

    @Override
    public final Integer getLinearAdSlotWidth() {
        return this.linearAdSlotWidth;
    }

    @Override
    public final Float getLiveStreamPrefetchSeconds() {
        return this.liveStreamPrefetchSeconds;
    }

    @Override
    public final MarketAppInfo getMarketAppInfo() {
        return this.marketAppInfo;
    }

    /**
     * Always null, and it contributes the zero part that follows marketAppInfo in hashCode.
     */
    @Override
    public final String getMsParameter() {
        return null;
    }

    @Override
    public final String getNetwork() {
        return this.network;
    }

    /**
     * Returns the stored Boolean as is, which may be null and is then compared and hashed as null
     * rather than false.
     */
    @Override
    public final Boolean getOmidAdSessionsOnStartedOnly() {
        return this.omidAdSessionsOnStartedOnly;
    }
}
