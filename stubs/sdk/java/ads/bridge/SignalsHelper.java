// Stand-in for the IMA ads SDK's signals source: the app's signals, read once.
package ads.bridge;

import android.content.Context;
import android.os.Build;

public final class SignalsHelper {
    public final String signals;

    private SignalsHelper(String signals) {
        this.signals = signals;
    }

    public static SignalsHelper create(Context context) {
        return new SignalsHelper("android" + Build.VERSION.SDK_INT + ":" + context.getPackageName());
    }
}
