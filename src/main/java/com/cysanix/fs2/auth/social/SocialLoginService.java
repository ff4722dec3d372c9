package com.cysanix.fs2.auth.social;

import com.cysanix.network2.core.models.NetworkResponse;

import app.context.Continuation;

import gi.Body;
import gi.Headers;
import gi.POST;

/**
 * The Content-Type header marks the payload posted to v1/auth/sociallogin as JSON.
 */
public interface SocialLoginService {
    @Headers({"Content-Type: application/json"})
    @POST("v1/auth/sociallogin")
    Object socialLogin(@Body SocialLoginPayload socialLoginPayload, Continuation<? super NetworkResponse<SocialLoginResponse>> continuation);
}
