/*
 * A Retrofit suspend call that posts ApiEvents for one client with an Authorization header.
 */
package com.cysanix.analytics.core.data;

import com.cysanix.analytics.core.data.models.ApiEvents;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface AnalyticsService {
    /**
     * The leading slash makes the path resolve from the base URL's host root, which drops any path
     * the base URL has.
     */
    @POST("/v1/{clientId}/events")
    Object sendEvent(@Header("Authorization") String authorization, @Path("clientId") String clientId, @Body ApiEvents apiEvents, Continuation<? super Unit> continuation);
}
