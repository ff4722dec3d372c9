package com.cysanix.video2.stream.core.data;

import com.cysanix.video2.stream.core.data.models.ApiSessionResponse;

import app.network.a0_2;

import gi.f_2;
import gi.i_2;
import gi.s_2;

import app.context.Continuation;

public interface SessionService {
    @f_2("v1/{clientId}/session/{entryId}")
    Object getSession(@s_2(encoded = true, value = "clientId") String clientId, @s_2(encoded = true, value = "entryId") String entryId, @i_2("Authorization") String authorization, Continuation<? super a0_2<ApiSessionResponse>> continuation);

    /**
     * Same path as getSession; only the header differs, Authorization-Third-Party instead of
     * Authorization, so callers pass whichever token type they hold.
     */
    @f_2("v1/{clientId}/session/{entryId}")
    Object getSessionThirdPartyToken(@s_2(encoded = true, value = "clientId") String clientId, @s_2(encoded = true, value = "entryId") String entryId, @i_2("Authorization-Third-Party") String thirdPartyToken, Continuation<? super a0_2<ApiSessionResponse>> continuation);
}
