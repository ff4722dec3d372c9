// Stand-in for the IMA ads SDK's main-thread handler of a message router: messages to the script are posted through it.
package ads.bridge;

import android.os.Handler;
import android.os.Looper;

public final class BridgeHandler extends Handler {
    public final AdsMessageRouter router;

    public BridgeHandler(AdsMessageRouter router) {
        super(Looper.getMainLooper());
        this.router = router;
    }
}
