package com.cysanix.bridge.core.domain.models

/**
 * Kotlin form of BridgeArticle.java (Kotlin properties can't override Java getters, so the API
 * models implement this one).
 */
interface BridgeArticle {
    val id: String
    val clientId: String?
    val language: String?
    val publishDate: String?
    val url: String?
    val previewUrl: String?
    val pinned: Boolean
    val blocked: Boolean
    val tags: List<String>?
    val categories: List<BridgeCategory?>?
    val displayCategory: BridgeCategory?
    val sponsors: List<BridgeSponsor>?
    val content: List<BridgeContentBlock>?
    val slug: String?
    val linkedIds: List<BridgeSource>?
    val heroMedia: BridgeHeroMedia?
    val readTimeMinutes: Int?
    val version: Int?
    val author: BridgeAuthor?
    val source: BridgeSource?
}
