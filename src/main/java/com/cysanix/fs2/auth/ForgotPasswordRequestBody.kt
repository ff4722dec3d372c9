/*
 * Serializable payload holding only an email address for a forgotten-password request.
 */
package com.cysanix.fs2.auth

import kotlinx.serialization.Serializable

@Serializable
data class ForgotPasswordRequestBody(
    var email: String
)
