// Stand-in for the IMA ads SDK's OM-SDK application-context holder: set when the SDK is activated.
package ads.bridge;

import android.content.Context;

public final class ContextHolder {
    public static final ContextHolder instance = new ContextHolder();
    public Context context;
}
