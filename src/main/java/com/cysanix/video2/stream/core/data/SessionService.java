/*
 * Declares two Retrofit suspend calls to the same session endpoint that differ only in how the
 * credential is sent: an Authorization header or an Authorization-Third-Party header.
 */
package com.cysanix.video2.stream.core.data;

import com.cysanix.video2.stream.core.data.models.ApiSessionResponse;

import retrofit2.Response;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

import kotlin.coroutines.Continuation;

public interface SessionService {
    /**
     * Path values are marked encoded, so Retrofit inserts them as given without URL-encoding;
     * callers must pass IDs that are already encoded.
     */
    @GET("v1/{clientId}/session/{entryId}")
    Object getSession(@Path(encoded = true, value = "clientId") String clientId, @Path(encoded = true, value = "entryId") String entryId, @Header("Authorization") String authorization, Continuation<? super Response<ApiSessionResponse>> continuation);

    @GET("v1/{clientId}/session/{entryId}")
    Object getSessionThirdPartyToken(@Path(encoded = true, value = "clientId") String clientId, @Path(encoded = true, value = "entryId") String entryId, @Header("Authorization-Third-Party") String thirdPartyToken, Continuation<? super Response<ApiSessionResponse>> continuation);
}
