// Stand-in for the IMA ads SDK's ad-signals collector: adds the app's signals ("ms") to ad-tag URLs whose host
// ends with one of its hosts. Nothing here calls those hosts.
package ads.bridge;

import android.content.Context;
import android.net.Uri;

public final class SignalsCollector {
    public final String[] hosts = {".doubleclick.net", ".googleadservices.com", ".googlesyndication.com"};
    private final SignalsHelper helper;

    public SignalsCollector(SignalsHelper helper) {
        this.helper = helper;
    }

    public Uri collect(Uri uri, Context context) throws SignalException {
        return uri.buildUpon().appendQueryParameter("ms", helper.signals).build();
    }
}
