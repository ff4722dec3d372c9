/*
 * Serializable API form of BridgeTranslation, holding a nullable language and text.
 */
package com.cysanix.bridge.core.data

import com.cysanix.bridge.core.domain.models.BridgeTranslation
import kotlinx.serialization.Serializable

@Serializable
data class BridgeApiTranslation(
    override val lang: String?,
    override val text: String?
) : BridgeTranslation
