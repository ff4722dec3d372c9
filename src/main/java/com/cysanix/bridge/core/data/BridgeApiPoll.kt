/*
 * A poll as decoded from the API by kotlinx.serialization, exposed through the BridgePoll
 * interface by overriding each of its properties. JSON keys match the property names, except
 * sponsorImageUrl, which is read from "sponsorImageURL". Dates stay as raw strings.
 */
package com.cysanix.bridge.core.data

import com.cysanix.bridge.core.domain.models.BridgePoll
import com.cysanix.bridge.core.domain.models.BridgePollType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so with default Json settings every key, nullable ones
 * included, must be present, or decoding throws.
 */
@Serializable
data class BridgeApiPoll(
    override val showNumberOfVotes: Boolean,
    override val label: String?,
    override val options: List<BridgeApiPollOption>,
    override val sourceId: String?,
    override val videoId: String?,
    override val videoType: String?,
    override val uiConfig: BridgeApiPollUiConfig,
    override val heroMedia: BridgeApiHeroMedia?,
    override val votes: Int,
    override val publishDate: String,
    override val bannerImageURL: String?,
    override val validFrom: String,
    override val validTo: String,
    override val linkedIds: List<BridgeApiSource>?,
    override val publishResultDate: String?,
    override val shareable: Boolean,
    override val id: String,
    override val type: BridgePollType,
    override val sponsor: BridgeApiSponsor?,
    @SerialName("sponsorImageURL")
    override val sponsorImageUrl: String?
) : BridgePoll
