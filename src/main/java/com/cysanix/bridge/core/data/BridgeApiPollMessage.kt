/*
 * Serializable data implementation of BridgePollMessage, in which the link, link text, message and
 * content block may each be null.
 */
package com.cysanix.bridge.core.data

import com.cysanix.bridge.core.domain.models.BridgePollMessage
import kotlinx.serialization.Serializable

@Serializable
data class BridgeApiPollMessage(
  override val link: String?,
  override val linkText: String?,
  override val message: String?,
  override val content: BridgeApiContentBlock?,
) : BridgePollMessage
