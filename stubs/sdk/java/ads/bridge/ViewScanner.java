// Stand-in for the IMA ads SDK's OM-SDK TreeWalker timer: while the app is in the foreground it walks the ad views
// every 200 ms on the main thread.
package ads.bridge;

import android.os.Handler;
import android.os.Looper;

public final class ViewScanner {
    public static final ViewScanner INSTANCE = new ViewScanner();
    public static Handler handler;
    public static final Runnable scanRunnable = new Runnable() {
        @Override
        public void run() {
            INSTANCE.scans++;
            Handler current = handler;
            if (current != null) {
                current.postDelayed(this, 200L);
            }
        }
    };

    /** Walks done since the first start. */
    public int scans;

    public void start() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
            handler.post(scanRunnable);
        }
    }
}
