/*
 * Holds campaign metadata decoded with kotlinx.serialization and exposes it through the domain
 * BridgeCampaignMetadata interface.
 */
package com.cysanix.bridge.core.data

import com.cysanix.bridge.core.domain.models.BridgeCampaignMetadata
import kotlinx.serialization.Serializable

/**
 * Only validTo, publishDate, tags and description may be null; categories and linkedIds must be
 * present as lists.
 */
@Serializable
data class BridgeApiCampaignMetadata(
    override val id: String,
    override val validTo: String?,
    override val publishDate: String?,
    override val tags: List<String>?,
    override val categories: List<BridgeApiCategory>,
    override val description: String?,
    override val linkedIds: List<BridgeApiSource>
): BridgeCampaignMetadata
