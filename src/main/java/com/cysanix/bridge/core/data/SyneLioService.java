/*
 * A Retrofit suspend call that loads one form by path segment, client and form id. The leading
 * slash makes the path resolve from the base host root.
 */
package com.cysanix.bridge.core.data;

import com.cysanix.network2.core.models.NetworkResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface SyneLioService {
    @GET("/provider/{path}/v1/{clientId}/forms/{formId}")
    Object getForm(@Path("path") String path, @Path("clientId") String clientId, @Path("formId") String formId, Continuation<? super NetworkResponse<BridgeApiForm>> continuation);
}
