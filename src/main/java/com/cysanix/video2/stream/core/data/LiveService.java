/*
 * Declares Retrofit suspend calls for stream data: a list of fixtures for a category and partner,
 * capped by limit, and a live-status check against a full URL supplied by the caller.
 */
package com.cysanix.video2.stream.core.data;

import com.cysanix.video2.stream.core.data.models.ApiIsLiveResponse;
import com.cysanix.video2.stream.core.data.models.ApiLiveStreamResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import kotlin.coroutines.Continuation;

public interface LiveService {
    @GET("fixtures/{category}/p/{partnerId}")
    Object getLiveStreams(@Path("category") String category, @Path("partnerId") String partnerId, @Query("limit") int limit, Continuation<? super ApiLiveStreamResponse> continuation);

    @GET
    Object getIsLive(@Url String url, Continuation<? super ApiIsLiveResponse> continuation);
}
