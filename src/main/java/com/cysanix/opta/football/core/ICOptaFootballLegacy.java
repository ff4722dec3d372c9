/*
 * Keeps one process-wide set of Opta credentials in static fields, shared by every caller. init
 * stores the three credentials and reads a base URL string resource from the given Application,
 * and the getters hand the values to OptaAuthInterceptor for each request. Every field starts
 * null, so init or the setters must run before requests can carry the headers.
 */
package com.cysanix.opta.football.core;

import android.app.Application;

import com.cysanix.opta.football.match.R;

import kotlin.jvm.internal.Intrinsics;

/// Holds the Opta credentials set through init, read by the auth interceptor.
public final class ICOptaFootballLegacy {

    /**
     * Null until init or the matching setter runs; a null here, as in appId or realm, makes the
     * interceptor send no credential headers.
     */
    private static String apiKey = null;
    private static String appId = null;
    private static String realm = null;
    private static String baseUrl = null;

    /**
     * Built once in the static block; state sits in static fields, so every caller shares the same
     * values.
     */
    public static final ICOptaFootballLegacy INSTANCE;

    private ICOptaFootballLegacy() {
    }

    /**
     * Setters assign one field with no null check, so passing null turns the headers off.
     */
    public final void setApiKey$opta_football_core_release(String apiKey) {
        ICOptaFootballLegacy.apiKey = apiKey;
    }

    public final void setAppId$opta_football_core_release(String appId) {
        ICOptaFootballLegacy.appId = appId;
    }

    public final void setRealm$opta_football_core_release(String realm) {
        ICOptaFootballLegacy.realm = realm;
    }

    public final String getApiKey$opta_football_core_release() {
        return apiKey;
    }

    public final String getAppId$opta_football_core_release() {
        return appId;
    }

    public final String getRealm$opta_football_core_release() {
        return realm;
    }

    /**
     * All four checks run before any assignment, so a null argument throws and leaves the earlier
     * values in place.
     */
    public final void init(Application app, String apiKey, String appId, String realm) {
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(apiKey, "apiKey");
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(realm, "realm");
        ICOptaFootballLegacy.apiKey = apiKey;
        ICOptaFootballLegacy.appId = appId;
        ICOptaFootballLegacy.realm = realm;

        String url = app.getString(R.string.opta__base_url);
        Intrinsics.checkNotNullExpressionValue(url, "app.getString(R.string.opta__base_url)");

        baseUrl = url;
    }

    static {
        ICOptaFootballLegacy instance = new ICOptaFootballLegacy();
        INSTANCE = instance;
    }
}
