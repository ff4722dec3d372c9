/*
 * Holds a token reply read from JSON by kotlinx.serialization.
 */
package com.cysanix.fs2.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All six keys are required, and the fields stay mutable after decoding.
 */
@Serializable
data class TokenResponse(
    @SerialName("access_token") var accessToken: String,
    @SerialName("token_type") var tokenType: String,
    @SerialName("refresh_token") var refreshToken: String,
    @SerialName("expires_in") var expiresIn: Int,
    var scope: String,
    var jti: String
)
