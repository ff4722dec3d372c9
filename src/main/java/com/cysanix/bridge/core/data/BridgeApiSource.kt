/*
 * Serializable data model that carries the BridgeSource domain contract across kotlinx
 * serialization boundaries.
 */
package com.cysanix.bridge.core.data

import com.cysanix.bridge.core.domain.models.BridgeSource
import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so consumers must handle null.
 */
@Serializable
data class BridgeApiSource(
    override val text: String?,
    override val sourceSystem: String?,
    override val sourceSystemId: String?,
    override val overwriteEnabled: Boolean?
) : BridgeSource
