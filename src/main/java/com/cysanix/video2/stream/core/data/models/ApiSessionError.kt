/*
 * Serializable error carrying only a code string; ApiSessionErrorResponse nests it.
 */
package com.cysanix.video2.stream.core.data.models

import kotlinx.serialization.Serializable

@Serializable
internal data class ApiSessionError(
    val code: String
)
