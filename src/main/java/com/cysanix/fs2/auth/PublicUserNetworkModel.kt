/*
 * Serializable user record: id is required, while name, screen name and picture default to null
 * when absent.
 */
package com.cysanix.fs2.auth

import kotlinx.serialization.Serializable

@Serializable
data class PublicUserNetworkModel(
    val id: Int,
    val firstName: String? = null,
    val lastName: String? = null,
    val screenName: String? = null,
    val profilePicture: String? = null
)
