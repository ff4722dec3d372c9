/*
 * Serializable metadata that implements the domain interface directly, so values parsed from the
 * API reach callers without mapping; both fields may be null.
 */
package com.cysanix.bridge.core.data

import com.cysanix.bridge.core.domain.models.BridgeContentMetadata
import kotlinx.serialization.Serializable

@Serializable
data class BridgeApiContentMetadata(
    override val msDuration: Long?,
    override val isFree: Boolean?
) : BridgeContentMetadata
