// Stand-in for the OM-SDK's display facts, set when the SDK is activated.
package ads.bridge;

import android.view.WindowManager;

public final class DisplayInfo {
    public static float density;
    public static WindowManager windowManager;

    private DisplayInfo() {
    }
}
