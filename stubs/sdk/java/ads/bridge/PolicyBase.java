// Stand-in for the IMA ads SDK's base display container: the video player it plays ads with.
package ads.bridge;

import api.AdsPolicy;

public class PolicyBase implements AdsPolicy {
    public final Object delegate;

    public PolicyBase(Object delegate) {
        this.delegate = delegate;
    }
}
