// Stand-in for the OM-SDK's second application-context holder (the session publisher's), set when the SDK is activated.
package ads.bridge;

import android.content.Context;

public final class AppContextHolder {
    public static final AppContextHolder instance = new AppContextHolder();
    public Context context;
}
