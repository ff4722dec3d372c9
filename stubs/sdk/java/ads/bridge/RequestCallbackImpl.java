// Stand-in for the IMA ads SDK's ads request: the app's settings for one request.
package ads.bridge;

import java.util.Map;

import api.RequestCallback;

public class RequestCallbackImpl implements RequestCallback {
    private String adTagUrl;
    /**
     * Never set here, unlike IMA's AdsRequest, which has setContentDuration and
     * setLiveStreamPrefetchSeconds.
     */
    private Float liveStreamPrefetchSeconds;
    private Float contentDuration;
    private Map<String, String> companionSlots;

    @Override
    public void setAdTagUrl(String adTagUrl) {
        this.adTagUrl = adTagUrl;
    }

    @Override
    public String getAdTagUrl() {
        return adTagUrl;
    }

    @Override
    public Float getLiveStreamPrefetchSeconds() {
        return liveStreamPrefetchSeconds;
    }

    @Override
    public Float getContentDuration() {
        return contentDuration;
    }

    @Override
    public Map<String, String> getCompanionSlots() {
        return companionSlots;
    }
}
