// Stand-in for the IMA ads SDK's request-task result: what the background part read, for the main-thread part.
package ads.bridge;

import ads.request.ConsentSettings;

public final class TaskResult {
    public final AdsEnvironment environment;
    public final String adTagUrl;
    public final ConsentSettings consentData;

    public TaskResult(AdsEnvironment environment, String adTagUrl, ConsentSettings consentData) {
        this.environment = environment;
        this.adTagUrl = adTagUrl;
        this.consentData = consentData;
    }
}
