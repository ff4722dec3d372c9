/*
 * Retrofit declarations for device registration and device tag endpoints, every path scoped by a
 * clientId segment. Each method has the Java shape of a Kotlin suspend function, taking a
 * Continuation and returning Object.
 */
package com.cysanix.notification.tags.core.data;

import com.cysanix.notification.tags.core.data.models.ApiDeleteTagsRequest;
import com.cysanix.notification.tags.core.data.models.ApiTag;
import com.cysanix.notification.tags.core.data.models.ApiTagsResponse;
import com.cysanix.notification.tags.core.data.models.ApiUpsertDeviceRequest;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface TagsService {
    /**
     * Returns the full Response, so the caller can inspect the status code; no Authorization
     * header is sent.
     */
    @POST("v1/{clientId}/user-devices")
    Object createDevice(@Path("clientId") String clientId,
                        @Body ApiUpsertDeviceRequest requestBody,
                        Continuation<? super Response<Unit>> continuation);

    /**
     * Updates an existing device by id and, unlike creation, sends the server key in the
     * Authorization header.
     */
    @PATCH("v1/{clientId}/user-devices/{deviceId}")
    Object updateDevice(@Path("clientId") String clientId,
                        @Path("deviceId") String deviceId,
                        @Header("Authorization") String serverKey,
                        @Body ApiUpsertDeviceRequest requestBody,
                        Continuation<? super Unit> continuation);

    @GET("v1/{clientId}/user-devices/{deviceId}/tags")
    Object getTags(@Path("clientId") String clientId,
                   @Path("deviceId") String deviceId,
                   Continuation<? super ApiTagsResponse<List<ApiTag>>> continuation);

    /**
     * Deletion goes through POST to a remove path and carries the tag list in the request body.
     */
    @POST("v1/{clientId}/user-devices/{deviceId}/tags/remove")
    Object deleteTags(@Path("clientId") String clientId,
                      @Path("deviceId") String deviceId,
                      @Body ApiDeleteTagsRequest requestBody,
                      Continuation<? super Unit> continuation);
}
