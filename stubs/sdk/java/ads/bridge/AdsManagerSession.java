// Stand-in for the IMA ads SDK's ads manager of one session: gets the ad events and errors of its ads.
package ads.bridge;

public interface AdsManagerSession {
    void dispatchEvent(ManagerEvent event);

    void onError();

    void reportError(String message);

    void onContainerShown();

    void onContainerHidden();
}
