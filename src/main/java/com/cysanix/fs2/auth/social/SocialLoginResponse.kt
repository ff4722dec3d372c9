/*
 * Decodes three token strings from snake_case JSON keys; unlike TokenResponse, it carries no
 * expiry, scope or jti.
 */
package com.cysanix.fs2.auth.social

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SocialLoginResponse(
    @SerialName("access_token") val accessToken: String,
    @SerialName("token_type") val tokenType: String,
    @SerialName("refresh_token") val refreshToken: String
)
