/*
 * Declares a Retrofit endpoint that posts a social login payload as JSON and suspends through the
 * continuation until the wrapped login response arrives.
 */
package com.cysanix.fs2.auth.social;

import com.cysanix.network2.core.models.NetworkResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface SocialLoginService {
    @Headers({"Content-Type: application/json"})
    @POST("v1/auth/sociallogin")
    Object socialLogin(@Body SocialLoginPayload socialLoginPayload, Continuation<? super NetworkResponse<SocialLoginResponse>> continuation);
}
