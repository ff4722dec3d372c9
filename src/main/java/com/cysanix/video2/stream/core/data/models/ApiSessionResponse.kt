/*
 * Deserializes a response whose JSON "data" field holds the session string.
 */
package com.cysanix.video2.stream.core.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiSessionResponse(@SerialName("data") val session: String)
