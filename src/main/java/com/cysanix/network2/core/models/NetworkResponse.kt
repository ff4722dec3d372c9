/*
 * Serializable envelope holding a typed payload and a status string, with no metadata.
 */
package com.cysanix.network2.core.models

import kotlinx.serialization.Serializable

@Serializable
data class NetworkResponse<T>(val data: T, val status: String)
