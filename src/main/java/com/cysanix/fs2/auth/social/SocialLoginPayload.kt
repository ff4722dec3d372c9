/*
 * Serializable record pairing a provider's token with client and device ids; JSON keys equal the
 * property names.
 */
package com.cysanix.fs2.auth.social

import kotlinx.serialization.Serializable

@Serializable
data class SocialLoginPayload(
    val providerName: String,
    val providerToken: String,
    val clientId: String,
    val deviceId: String
)
