// Stand-in for the IMA ads SDK's ads loader of one session: told how its request ended.
package ads.bridge;

public interface AdsLoaderSession {
    void onAdsLoaded(String sessionId);

    void onAdsLoadFailed(String sessionId);

    void onError(String sessionId);

    void onStreamInitialized(String sessionId);
}
