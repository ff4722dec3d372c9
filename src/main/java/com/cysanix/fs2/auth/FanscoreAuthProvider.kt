/*
 * Signs users in against a remote auth service and keeps the returned access and refresh tokens in
 * Credentials.instance.dataStore, which nearly every method reads or writes. create builds two
 * Retrofit services, one for token and account endpoints and one for social login, plus a
 * per-install device id. Password, registration, anonymous and Google or Facebook logins each
 * store the new token pair. getToken hands back the stored token while its JWT is unexpired and
 * refreshes it otherwise; account calls fetch their token through it. Login, anonymous, verified
 * and profile-complete states are read from the "authorities" claim of the decoded token.
 */
package com.cysanix.fs2.auth

import android.content.Context
import com.auth0.android.jwt.JWT
import com.cysanix.fs2.auth.social.SocialLoginPayload
import com.cysanix.fs2.auth.social.SocialLoginService
import auth.bearerToken
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import network.NetworkDefaults
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import app.security.AuthProvider
import app.security.Credentials
import app.auth3.TokenType
import app.util2.CoroutineDispatchers
import app.util2.EmailBuilder
import java.util.Calendar
import java.util.Date
import java.util.Locale
import uk.co.tallevel.fli.birmingham.R

/**
 * Authentication provider designed for the Fanscore 2 platform
 *
 * @constructor
 * @param authService the AuthService used for login (should not need to be set)
 */
class FanscoreAuthProvider private constructor(
    private val authService: AuthService,
    private val socialLoginService: SocialLoginService,
    internal val clientId: String,
    internal val deviceId: String,
    private val dispatchers: CoroutineDispatchers
) : AuthProvider {

    companion object {
        const val FANSCORE_AUTH_TOKEN = "FANSCORE_AUTH_TOKEN"

        /**
         * Values sent as grant_type; each one selects which token flow the server runs for that
         * request.
         */
        private const val GRANT_TYPE_PASSWORD = "password"
        private const val GRANT_TYPE_REFRESH = "refresh_token"
        private const val GRANT_TYPE_REGISTER = "register"
        private const val GRANT_TYPE_ANON = "anonymous"

        // The token's role list (a Spring OAuth2 JWT carries it as "authorities").
        private const val ROLES_CLAIM = "authorities"

        /**
         * Needs R.string.fs_auth_provider_base_url and
         * R.string.fs_auth_provider_social_login_base_url to hold valid Retrofit base URLs;
         * Retrofit.Builder.baseUrl throws otherwise.
         */
        fun create(context: Context, clientId: String, dispatchers: CoroutineDispatchers = CoroutineDispatchers()): FanscoreAuthProvider {
            val urlBase = context.getString(R.string.fs_auth_provider_base_url)

            val client = NetworkDefaults.defaultClient

            val authService = Retrofit.Builder()
                .baseUrl(urlBase)
                .client(client)
                .addConverterFactory(NetworkDefaults.converterFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(AuthService::class.java)

            val socialLoginUrl = context.getString(R.string.fs_auth_provider_social_login_base_url)

            // The social service shares NetworkDefaults.defaultClient and converterFactory with
            // the auth service; only the base URL differs.
            val socialLoginClient = NetworkDefaults.defaultClient

            val socialLoginService = Retrofit.Builder()
                .baseUrl(socialLoginUrl)
                .client(socialLoginClient)
                .addConverterFactory(NetworkDefaults.converterFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(SocialLoginService::class.java)

            // Derived from the app's files directory and sent with the login, register, anonymous,
            // refresh and social requests.
            val deviceId = EmailBuilder.deviceId(context.filesDir)

            return FanscoreAuthProvider(authService, socialLoginService, clientId, deviceId, dispatchers)
        }
    }

    /**
     * Performs a login with the provided identifier and password
     *
     * @param identifier The identifier for the account
     * @param password The password for the account
     * @throws Exception if errors occur with the network call
     * @return The fresh bearer token
     */
    override suspend fun login(identifier: String, password: String) = withContext(dispatchers.ioDispatcher) {
        // handleFanScoreServerResponse turns the Retrofit Response into its body type through
        // ExceptionUtilsKt, so server errors surface from this call.
        val login = authService.login(GRANT_TYPE_PASSWORD, clientId = clientId, username = identifier, password = password, deviceId = deviceId)
            .handleFanScoreServerResponse()

        // The stored and returned token is the bearerToken form; jwtToken strips any "Bearer "
        // prefix again before the JWT is decoded.
        val accessToken = login.accessToken.bearerToken()

        // Stored before returning so the next getToken call finds this pair instead of refreshing.
        Credentials.instance.dataStore.setTokens(accessToken, login.refreshToken)

        accessToken
    }

    /**
     * The current AUTH_TOKEN, which may be an anonymous token or null, is sent along with the
     * registration. The language defaults to the device locale.
     */
    suspend fun registerAccount(email: String, password: String, language: String = Locale.getDefault().language) = withContext(dispatchers.ioDispatcher) {
        val register = authService.register(
            GRANT_TYPE_REGISTER,
            clientId,
            email,
            password,
            deviceId,
            Credentials.instance.dataStore.getToken(TokenType.AUTH_TOKEN),
            language
        ).handleFanScoreServerResponse()

        val accessToken = register.accessToken.bearerToken()

        Credentials.instance.dataStore.setTokens(accessToken, register.refreshToken)

        accessToken
    }

    /**
     * Performs a check to see if the current token is expired or not, if it is expired
     * it will perform a request to refresh the token and return the refreshed token,
     * otherwise returns the previously stored token.
     *
     * @throws Exception Any errors in the refresh token flow
     * @return The previously stored token, or the fresh token, will not return null or blank
     */
    override suspend fun getToken() = withContext(dispatchers.ioDispatcher) {
        val token = Credentials.instance.dataStore.getToken(TokenType.AUTH_TOKEN)
        // The checks short-circuit, so JWT only parses a non-null, non-blank token. Expiry uses
        // zero leeway. A malformed token makes JWT throw rather than falling through to a refresh.
        return@withContext if (token != null && jwtToken(token).isNotBlank() && !JWT(jwtToken(token)).isExpired(0)) {
            token
        } else {
            refreshToken()
        }
    }

    /**
     * Replaces whatever token pair is stored, including a signed-in user's pair.
     */
    suspend fun getAnonToken(language: String = Locale.getDefault().language): String = withContext(dispatchers.ioDispatcher) {
        val anonToken = authService.getAnonymousToken(grant_type = GRANT_TYPE_ANON, clientId = clientId, deviceId = deviceId, language = language).handleFanScoreServerResponse()
        val accessToken = anonToken.accessToken.bearerToken()

        Credentials.instance.dataStore.setTokens(accessToken, anonToken.refreshToken)

        accessToken
    }

    suspend fun getAuthOrAnonToken(language: String = Locale.getDefault().language): String = withContext(dispatchers.ioDispatcher) {
        // Any failure of getToken, including a failed refresh, falls back to a fresh anonymous
        // token.
        val token = runCatching { getToken() }
        if (token.isSuccess) {
            token.getOrThrow()
        } else {
            getAnonToken(language)
        }
    }

    /**
     * Only clears the local tokens; no request is made to the server.
     */
    override suspend fun logout() {
        Credentials.instance.dataStore.clearTokens()
    }

    override fun isLoggedInFlow() = Credentials
        .instance
        .dataStore
        .tokenFlow()
        .map { token ->
            val jwt = token?.let { jwtToken(it) }
            // A null or blank token counts as not anonymous, but the next line still yields false
            // for it. An anonymous token gives false and a user token gives true.
            // distinctUntilChanged emits only when that value flips.
            val isAnon = jwt?.takeIf { it.isNotBlank() }?.let { isAnonToken(it) } ?: false
            !jwt.isNullOrBlank() && !isAnon
        }
        .distinctUntilChanged()

    /**
     * May trigger a refresh through getToken; any exception along the way reports false.
     */
    override suspend fun isLoggedIn() = runCatching { !isAnonToken(jwtToken(getToken())) }.getOrDefault(false)

    suspend fun isEmailVerified() = withContext(dispatchers.ioDispatcher) {
        val tok = getToken()
        val jwt = jwtToken(tok)
        val decodedJWT = JWT(jwt)
        // The role must match the literal string "ROLE_VERIFIED_*" exactly; the asterisk is not a
        // wildcard here.
        return@withContext decodedJWT
            .getClaim(ROLES_CLAIM)
            .asList(String::class.java)
            .contains("ROLE_VERIFIED_*")
    }

    suspend fun isProfileComplete() = withContext(dispatchers.ioDispatcher) {
        val tok = getToken()
        val jwt = jwtToken(tok)
        val decodedJWT = JWT(jwt)
        return@withContext decodedJWT
            .getClaim(ROLES_CLAIM)
            .asList(String::class.java)
            .contains("ROLE_PROFILECOMPLETE_*")
    }

    /**
     * The token pair is stored by handleSocialLogin; nothing is returned.
     */
    suspend fun loginWithGoogle(googleIdToken: String) = withContext(dispatchers.ioDispatcher) {
        val payload = SocialLoginPayload(providerName = "google", providerToken = googleIdToken, clientId = clientId, deviceId = deviceId)
        handleSocialLogin(payload)
    }

    suspend fun loginWithFacebook(facebookAccessToken: String) = withContext(dispatchers.ioDispatcher) {
        val payload = SocialLoginPayload(providerName = "facebook", providerToken = facebookAccessToken, clientId = clientId, deviceId = deviceId)
        handleSocialLogin(payload)
    }

    /**
     * ["a","b"] is sent as "a,b"; an empty list is sent as an empty string.
     */
    suspend fun getPublicUsers(userIds: List<String>): List<PublicUserNetworkModel> = withContext(dispatchers.ioDispatcher) {
        val authToken = getToken()
        val idsCsv = userIds.joinToString(",")
        authService.getPublicUsers(authToken, idsCsv, clientId = clientId).handleFanScoreServerResponse().data
    }

    private suspend fun handleSocialLogin(payload: SocialLoginPayload) {
        // The social call returns its result directly rather than a Response, so it skips
        // handleFanScoreServerResponse; the tokens sit under data.
        val socialLoginResult = socialLoginService.socialLogin(payload)

        val accessToken = socialLoginResult.data.accessToken.bearerToken()

        Credentials.instance.dataStore.setTokens(accessToken, socialLoginResult.data.refreshToken)
    }

    /**
     * Uses getToken, so an expired access token is refreshed before the request is sent.
     */
    suspend fun updateEmail(email: String, password: String): Unit = withContext(dispatchers.ioDispatcher) {
        val token = getToken()
        authService
            .changeEmail(token = token, body = ChangeEmailRequestBody(email = email, password = password))
            .handleFanScoreServerResponse()
    }

    suspend fun updatePassword(oldPassword: String, newPassword: String): Unit = withContext(dispatchers.ioDispatcher) {
        val token = getToken()
        authService
            .changePassword(token = token, body = ChangePasswordRequestBody(oldPassword = oldPassword, newPassword = newPassword))
            .handleFanScoreServerResponse()
    }

    suspend fun resendVerificationEmail(): Unit = withContext(dispatchers.ioDispatcher) {
        val token = getToken()
        authService
            .resendVerification(token = token)
            .handleFanScoreServerResponse()
    }

    /**
     * Needs no stored token and only sends the client id with the email.
     */
    suspend fun resetPassword(email: String): Unit = withContext(dispatchers.ioDispatcher) {
        authService
            .forgotPassword(body = ForgotPasswordRequestBody(email = email), client_id = clientId)
            .handleFanScoreServerResponse()
    }

    /**
     * A missing refresh token is sent as an empty string.
     */
    private suspend fun refreshToken() = withContext(dispatchers.ioDispatcher) {
        runCatching {
            val token = Credentials.instance.dataStore.getToken(TokenType.REFRESH_TOKEN)

            val tokenResponse = authService
                .refreshToken(grant_type = GRANT_TYPE_REFRESH, clientId = clientId, refreshToken = token.orEmpty(), deviceId = deviceId)
                .handleFanScoreServerResponse()

            val accessToken = tokenResponse.accessToken.bearerToken()

            Credentials.instance.dataStore.setTokens(accessToken, tokenResponse.refreshToken)

            accessToken
        }.onFailure { error ->
            when (error) {
                is MalformedRefreshTokenException,
                is ExpiredRefreshTokenException,
                is InvalidRefreshTokenException,
                is WrongClientForRefreshTokenException -> logout()

                else -> { }
            }
        }.getOrThrow()
    }

    /**
     * Returns true when there is no refresh token or it has no exp claim. Otherwise it returns
     * true once the current time passes 24 hours before expiry: a token expiring at hour 48 gives
     * a cutoff at hour 24.
     */
    suspend fun refreshTokenExpiresSoon() = withContext(dispatchers.ioDispatcher) {
        val token = Credentials.instance.dataStore.getToken(TokenType.REFRESH_TOKEN)
        val refreshJwt = token?.let { jwtToken(it) }?.let { JWT(it) }
        val expiresAt = refreshJwt?.expiresAt ?: return@withContext true

        val expiryCutOffDate = Calendar.getInstance()
        expiryCutOffDate.time = expiresAt
        expiryCutOffDate.add(Calendar.HOUR, -24)
        Date().after(expiryCutOffDate.time)
    }

    /**
     * The token counts as anonymous when its authorities list holds the exact string
     * "ROLE_ANONYMOUS_*".
     */
    private fun isAnonToken(jwt: String) = JWT(jwt)
        .getClaim(ROLES_CLAIM)
        .asList(String::class.java)
        .contains("ROLE_ANONYMOUS_*")

    /**
     * Removes every "Bearer " occurrence regardless of case: "bearer abc" becomes "abc".
     */
    private fun jwtToken(token: String) = token.replace("Bearer ", "", ignoreCase = true)

    private fun <T> Response<T>.handleFanScoreServerResponse(): T = ExceptionUtilsKt.handleFanScoreServerResponse(this)
}
