/*
 * Resolves the Unity version from a Crashlytics string resource on the first call, logs it at
 * verbose level, and caches the outcome, null included, so later calls skip the resource lookup.
 */
package crashlytics;

import android.content.Context;
import android.util.Log;

import app.core.StringConcat;

import com.google.firebase.crashlytics.internal.common.CommonUtils;

public final class UnityVersionProvider {
    public final Context context;
    public String unityVersion;
    public boolean resolved = false;

    public UnityVersionProvider(Context context) {
        this.context = context;
    }

    public final String getUnityVersion() {
        String version = null;
        if (!this.resolved) {
            Context appContext = this.context;
            int unityVersionResourceId = CommonUtils.getResourcesIdentifier(appContext, "com.google.firebase.crashlytics.unity_version", "string");
            // A zero identifier means no such resource is packaged; version then stays null.
            if (unityVersionResourceId != 0) {
                version = appContext.getResources().getString(unityVersionResourceId);
                String message = StringConcat.concat("Unity Editor version is: ", version);
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", message, null);
                }
            }
            this.unityVersion = version;
            // Set even when no version was found, so a missing resource is looked up only once per
            // instance.
            this.resolved = true;
        }
        if (this.unityVersion != null) {
            return this.unityVersion;
        }
        return null;
    }
}
