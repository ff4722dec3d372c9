/*
 * Serializable payload that carries a single answer id, which must be a non-null string.
 */
package com.cysanix.bridge.core.data

import kotlinx.serialization.Serializable

@Serializable
data class BridgeApiPollAnswer(
  val answerId: String
)
