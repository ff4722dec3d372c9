/*
 * Serializable social-handle entry that BridgeApiAuthor holds in its list, implementing
 * BridgeAuthorHandles.
 */
package com.cysanix.bridge.core.data

import com.cysanix.bridge.core.domain.models.BridgeAuthorHandle
import com.cysanix.bridge.core.domain.models.BridgeAuthorHandles
import kotlinx.serialization.Serializable

/**
 * Provider and handle are non-null here, and only link may be null.
 */
@Serializable
data class BridgeApiAuthorHandles(
    override val provider: BridgeAuthorHandle,
    override val handle: String,
    override val link: String?,
) : BridgeAuthorHandles
