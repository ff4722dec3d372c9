/*
 * Serializable holder for an optional clients map of strings, defaulting to null.
 */
package com.cysanix.fs2.auth

import kotlinx.serialization.Serializable

@Serializable
data class AuthErrorData(
    var clients: Map<String, String>? = null
)
