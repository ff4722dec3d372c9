// Stand-in for the IMA ads SDK's ads loader: what a request task needs to build an ads request and send it.
package ads.bridge;

import android.content.Context;

import api.AdsPolicy;

public final class AdRequestManager {
    public final Object lock = new Object();
    public final Context context;
    public final AdsSettings settings;
    public final AdsPolicy policy;
    public final AdsMessageRouter router;
    public SignalsCollector signalsCollector;

    public AdRequestManager(Context context, AdsSettings settings, AdsPolicy policy, AdsMessageRouter router) {
        this.context = context;
        this.settings = settings;
        this.policy = policy;
        this.router = router;
    }
}
