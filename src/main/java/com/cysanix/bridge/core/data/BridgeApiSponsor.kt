/*
 * Serializable data model that carries the BridgeSponsor domain contract for kotlinx
 * serialization.
 */
package com.cysanix.bridge.core.data

import com.cysanix.bridge.core.domain.models.BridgeSponsor
import kotlinx.serialization.Serializable

/**
 * Text and both URLs may be null.
 */
@Serializable
data class BridgeApiSponsor(
    override val text: String?,
    override val imageUrl: String?,
    override val linkUrl: String?
) : BridgeSponsor
