/*
 * Singleton OkHttp interceptor that copies each outgoing request, adds the three credential
 * headers read from ICOptaFootballLegacy, and passes it on down the chain.
 */
package com.cysanix.opta.football.core;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class OptaAuthInterceptor implements Interceptor {
    public static final OptaAuthInterceptor INSTANCE;

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request.Builder request = chain.request().newBuilder();
        ICOptaFootballLegacy legacy = ICOptaFootballLegacy.INSTANCE;
        String apiKey = legacy.getApiKey$opta_football_core_release();
        String appId = legacy.getAppId$opta_football_core_release();
        String realm = legacy.getRealm$opta_football_core_release();
        // Headers go out only as a complete set; if any value is null, the request proceeds
        // unchanged. addHeader appends, so any header of the same name already present stays.
        if (apiKey != null && appId != null && realm != null) {
            request.addHeader("X-API-KEY", apiKey);
            request.addHeader("X-APP-ID", appId);
            request.addHeader("X-REALM", realm);
        }
        return chain.proceed(request.build());
    }

    private OptaAuthInterceptor() {
    }

    static {
        OptaAuthInterceptor instance = new OptaAuthInterceptor();
        INSTANCE = instance;
    }
}
