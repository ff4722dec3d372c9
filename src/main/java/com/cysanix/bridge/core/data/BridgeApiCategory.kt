/*
 * A category tree node decoded from JSON for the domain BridgeCategory interface.
 */
package com.cysanix.bridge.core.data

import com.cysanix.bridge.core.domain.models.BridgeCategory
import kotlinx.serialization.Serializable

/**
 * children reuses this type, so nesting depth follows the payload; only id is required.
 */
@Serializable
class BridgeApiCategory(
    override val id: String,
    override val text: String?,
    override val clientId: String?,
    override val i18n: List<BridgeApiTranslation>?,
    override val children: List<BridgeApiCategory>?,
    override val tags: List<String>?,
): BridgeCategory
