/*
 * Serializable payload carrying the current and replacement password for a password change.
 */
package com.cysanix.fs2.auth

import kotlinx.serialization.Serializable

@Serializable
data class ChangePasswordRequestBody(
    var oldPassword: String,
    var newPassword: String
)
