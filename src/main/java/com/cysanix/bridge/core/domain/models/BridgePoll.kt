package com.cysanix.bridge.core.domain.models

/**
 * Kotlin form of BridgePoll.java (Kotlin properties can't override Java getters, so the API
 * models implement this one).
 */
interface BridgePoll {
    val id: String
    val videoType: String?
    val label: String?
    val type: BridgePollType
    val validFrom: String
    val validTo: String
    val votes: Int
    val showNumberOfVotes: Boolean
    val options: List<BridgePollOption>
    val publishResultDate: String?
    val publishDate: String
    val uiConfig: BridgePollUiConfig
    val sourceId: String?
    val videoId: String?
    val sponsor: BridgeSponsor?
    val linkedIds: List<BridgeSource>?
    val sponsorImageUrl: String?
    val heroMedia: BridgeHeroMedia?
    val bannerImageURL: String?
    val shareable: Boolean
}
