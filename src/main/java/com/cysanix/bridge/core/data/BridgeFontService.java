/*
 * Fetches the raw response body from a URL chosen per call, as a suspend Retrofit request.
 */
package com.cysanix.bridge.core.data;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface BridgeFontService {
    @GET
    Object getFont(@Url String url, Continuation<? super ResponseBody> continuation);
}
