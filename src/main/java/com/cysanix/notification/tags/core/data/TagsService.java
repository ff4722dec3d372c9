package com.cysanix.notification.tags.core.data;

import com.cysanix.notification.tags.core.data.models.ApiDeleteTagsRequest;
import com.cysanix.notification.tags.core.data.models.ApiTag;
import com.cysanix.notification.tags.core.data.models.ApiTagsResponse;
import com.cysanix.notification.tags.core.data.models.ApiUpsertDeviceRequest;

import app.network.a0_2;

import gi.a_2;
import gi.f_2;
import gi.i_2;
import gi.n;
import gi.o_2;
import gi.s_2;

import java.util.List;

import kotlin.Unit;

import app.context.d_2;

/**
 * Every path starts with the client id. Only updateDevice sends an Authorization header, and it
 * carries the server key passed in. Only createDevice wraps its Unit result in a0_2. Removal has
 * its own tags/remove path, which takes a request body.
 */
public interface TagsService {
    @o_2("v1/{clientId}/user-devices")
    Object createDevice(@s_2("clientId") String clientId,
                        @a_2 ApiUpsertDeviceRequest requestBody,
                        d_2<? super a0_2<Unit>> continuation);

    @n("v1/{clientId}/user-devices/{deviceId}")
    Object updateDevice(@s_2("clientId") String clientId,
                        @s_2("deviceId") String deviceId,
                        @i_2("Authorization") String serverKey,
                        @a_2 ApiUpsertDeviceRequest requestBody,
                        d_2<? super Unit> continuation);

    @f_2("v1/{clientId}/user-devices/{deviceId}/tags")
    Object getTags(@s_2("clientId") String clientId,
                   @s_2("deviceId") String deviceId,
                   d_2<? super ApiTagsResponse<List<ApiTag>>> continuation);

    @o_2("v1/{clientId}/user-devices/{deviceId}/tags/remove")
    Object deleteTags(@s_2("clientId") String clientId,
                      @s_2("deviceId") String deviceId,
                      @a_2 ApiDeleteTagsRequest requestBody,
                      d_2<? super Unit> continuation);
}
