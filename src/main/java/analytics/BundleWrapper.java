/*
 * Holds a clone of the given Bundle and checks keys against that copy, treating a null key as
 * absent.
 */
package analytics;

import android.os.Bundle;

import perf.logging.PerfLogger;

public final class BundleWrapper {
    public static final PerfLogger logger = PerfLogger.getInstance();
    public final Bundle bundle;

    public BundleWrapper(Bundle params) {
        this.bundle = (Bundle) params.clone();
    }

    public final boolean containsKey(String key) {
        return key != null && this.bundle.containsKey(key);
    }
}
