// Stand-in for Firebase Crashlytics' CommonUtils (the SDK is not served here): only the resource
// lookup the app's copies call.
package com.google.firebase.crashlytics.internal.common;

import android.content.Context;

public final class CommonUtils {
    private CommonUtils() {
    }

    /** The id of a resource of the app's package by name and type; 0 when there is none. */
    public static int getResourcesIdentifier(Context context, String key, String resourceType) {
        return context.getResources().getIdentifier(key, resourceType, context.getPackageName());
    }
}
