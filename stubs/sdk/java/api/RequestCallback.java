// Stand-in for the IMA ads SDK's AdsRequest interface: the app's settings for one ads request.
package api;

import java.util.Map;

public interface RequestCallback {
    void setAdTagUrl(String adTagUrl);

    String getAdTagUrl();

    Float getLiveStreamPrefetchSeconds();

    Float getContentDuration();

    Map<String, String> getCompanionSlots();
}
