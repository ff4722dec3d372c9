/*
 * Serializable error body wrapping one ApiSessionError under its error field.
 */
package com.cysanix.video2.stream.core.data.models

import kotlinx.serialization.Serializable

@Serializable
internal data class ApiSessionErrorResponse(
    val error: ApiSessionError
)
