/*
 * Every property of a campaign block is read-only and nullable, so an implementation may leave any
 * of them out and readers must handle null for each one, lists included.
 */
package com.cysanix.bridge.core.domain.models

/**
 * Kotlin form of BridgeCampaign.java (Kotlin properties can't override Java getters, so the API
 * models implement this one).
 */
interface BridgeCampaign {
    /**
     * A null here means no kind was given, which is not the same as BridgeContentType.UNKNOWN.
     */
    val contentType: BridgeContentType?
    val sourceSystem: String?
    val title: String?
    val image: String?
    val link: String?
    val text: String?
    val sponsor: BridgeSponsor?
    val isHtml: Boolean?
    val content: String?
    val author: String?
    val campaign: BridgeCampaignMetadata?
    val children: List<BridgeContentBlock>?
    val linkedIds: List<BridgeSource>?
    val tags: List<String>?
    val feedUrl: String?
    val appearance: Map<String, String>?
    val sourceSystemId: String?
    val articleIds: List<String>?
    val formId: String?
    val pollId: String?
    val categoryIds: List<String>?
    val rulesetId: String?
    val rulesetName: String?
    val deepLink: String?
    val videoThumbnail: String?
}
