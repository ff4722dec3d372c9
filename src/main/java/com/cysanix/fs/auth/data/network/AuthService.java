/*
 * Declares the auth server's HTTP calls: account changes under users/me, password reset, public
 * user lookup, and four token calls that share the oauth/token endpoint and differ only by their
 * form fields. Callers pass the full Authorization header value and the client id themselves;
 * nothing here adds them.
 */
package com.cysanix.fs.auth.data.network;

import com.cysanix.fs2.auth.AuthErrorResponse;
import com.cysanix.fs2.auth.ChangeEmailRequestBody;
import com.cysanix.fs2.auth.ChangePasswordRequestBody;
import com.cysanix.fs.auth.data.model.FanScoreResponse;
import com.cysanix.fs2.auth.ForgotPasswordRequestBody;
import com.cysanix.fs.auth.data.model.PublicUserNetworkModel;
import com.cysanix.fs.auth.data.model.TokenResponse;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Single;

import java.util.List;

/**
 * Retrofit endpoints for the auth server. Each call returns a Single of Response, the type that
 * handleFanScoreServerResponse accepts.
 */
public interface AuthService {
    /**
     * Sends the request body as JSON with the caller's Authorization header; success carries a
     * FanScoreResponse with a string payload.
     */
    @Headers("Content-Type: application/json")
    @POST("users/me/changeEmail")
    Single<Response<FanScoreResponse<String>>> changeEmail(@Header("Authorization") String authorization, @Body ChangeEmailRequestBody requestBody);

    /**
     * Same shape as changeEmail, with a password change body.
     */
    @Headers("Content-Type: application/json")
    @POST("users/me/changePassword")
    Single<Response<FanScoreResponse<String>>> changePassword(@Header("Authorization") String authorization, @Body ChangePasswordRequestBody requestBody);

    /**
     * Sends no Authorization header; the client id goes in the query string, and the reply body is
     * read as AuthErrorResponse.
     */
    @POST("users/forgotPassword")
    Single<Response<AuthErrorResponse>> forgotPassword(@Body ForgotPasswordRequestBody requestBody, @Query("clientId") String clientId);

    /**
     * Form-encoded token request without user credentials; only the device id and language
     * identify the caller.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    Single<Response<TokenResponse>> getAnonymousToken(@Field("grant_type") String grantType, @Field("client_id") String clientId, @Field("deviceId") String deviceId, @Field("language") String language);

    /**
     * The ids string fills a single path segment; its format is up to the caller, and the reply
     * lists one model per user found.
     */
    @GET("users/public/{ids}")
    @Headers("Content-Type: application/json")
    Single<Response<FanScoreResponse<List<PublicUserNetworkModel>>>> getPublicUsers(@Header("Authorization") String authorization, @Path("ids") String ids, @Query("clientId") String clientId);

    @FormUrlEncoded
    @POST("oauth/token")
    Single<Response<TokenResponse>> login(@Field("grant_type") String grantType, @Field("client_id") String clientId, @Field("username") String username, @Field("password") String password, @Field("deviceId") String deviceId);

    /**
     * grantType and the stored refresh token are supplied by the caller; the endpoint is the same
     * one login and register use.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    Single<Response<TokenResponse>> refreshToken(@Field("grant_type") String grantType, @Field("client_id") String clientId, @Field("refresh_token") String refreshToken, @Field("deviceId") String deviceId);

    @FormUrlEncoded
    @POST("oauth/token")
    Single<Response<TokenResponse>> register(@Field("grant_type") String grantType, @Field("client_id") String clientId, @Field("username") String username, @Field("password") String password, @Field("deviceId") String deviceId, @Field("anonymous") String anonymous, @Field("language") String language, @Field("register_source") String registerSource, @Field("register_type") String registerType, @Field("register_platform") String registerPlatform);

    @POST("users/me/resendVerification")
    Single<Response<AuthErrorResponse>> resendVerification(@Header("Authorization") String authorization);
}
