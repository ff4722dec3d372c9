/*
 * Declares Retrofit suspend endpoints for tokens, password and email changes, and public user
 * lookups. Four methods post form fields to the same oauth/token path and differ only in the
 * fields they send, with the caller choosing grant_type. Each returns the raw Response, so status
 * checks and error-body parsing are left to callers.
 */
package com.cysanix.fs2.auth

import com.cysanix.network2.core.models.NetworkResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AuthService {
    /**
     * The client id goes in the query string here, unlike the client_id form field used by the
     * token calls.
     */
    @POST("users/forgotPassword")
    suspend fun forgotPassword(
        @Body body: ForgotPasswordRequestBody,
        @Query("clientId") client_id: String
    ): Response<Unit>

    @FormUrlEncoded
    @POST("oauth/token")
    suspend fun getAnonymousToken(
        @Field("grant_type") grant_type: String,
        @Field("client_id") clientId: String,
        @Field("deviceId") deviceId: String,
        @Field("language") language: String
    ): Response<TokenResponse>

    @FormUrlEncoded
    @POST("oauth/token")
    suspend fun login(
        @Field("grant_type") grant_type: String,
        @Field("client_id") clientId: String,
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("deviceId") deviceId: String
    ): Response<TokenResponse>

    /**
     * Retrofit leaves a null anonymous value out of the form body, so that field is sent only when
     * the caller passes it.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    suspend fun register(
        @Field("grant_type") grant_type: String,
        @Field("client_id") clientId: String,
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("deviceId") deviceId: String,
        @Field("anonymous") anonymous: String? = null,
        @Field("language") language: String
    ): Response<TokenResponse>

    @FormUrlEncoded
    @POST("oauth/token")
    suspend fun refreshToken(
        @Field("grant_type") grant_type: String,
        @Field("client_id") clientId: String,
        @Field("refresh_token") refreshToken: String,
        @Field("deviceId") deviceId: String
    ): Response<TokenResponse>

    /**
     * The token string is sent as the whole Authorization header value, so the caller must include
     * any scheme prefix the server expects.
     */
    @POST("users/me/resendVerification")
    suspend fun resendVerification(
        @Header("Authorization") token: String
    ): Response<Unit>

    @Headers("Content-Type: application/json")
    @POST("users/me/changePassword")
    suspend fun changePassword(
        @Header("Authorization") token: String,
        @Body body: ChangePasswordRequestBody
    ): Response<Unit>

    @Headers("Content-Type: application/json")
    @POST("users/me/changeEmail")
    suspend fun changeEmail(
        @Header("Authorization") token: String,
        @Body body: ChangeEmailRequestBody
    ): Response<Unit>

    /**
     * All ids fill one path segment, so the caller must join several ids into a single string,
     * which Retrofit URL-encodes.
     */
    @GET("users/public/{ids}")
    @Headers("Content-Type: application/json")
    suspend fun getPublicUsers(
        @Header("Authorization") token: String,
        @Path("ids") ids: String,
        @Query("clientId") clientId: String
    ): Response<NetworkResponse<List<PublicUserNetworkModel>>>
}
