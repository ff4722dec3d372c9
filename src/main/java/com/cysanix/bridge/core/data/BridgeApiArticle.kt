/*
 * Holds one article as decoded by kotlinx.serialization and exposes its fields through the
 * BridgeArticle interface, with nested parts typed as the other BridgeApi classes.
 */
package com.cysanix.bridge.core.data

import com.cysanix.bridge.core.domain.models.BridgeArticle
import kotlinx.serialization.Serializable

/**
 * Only id, blocked and pinned are non-null and have no defaults, so input missing any of them
 * fails to decode; every other field accepts null, and the categories list may also hold null
 * entries.
 */
@Serializable
data class BridgeApiArticle(
    override val id: String,
    override val version: Int?,
    override val language: String?,
    override val clientId: String?,
    override val publishDate: String?,
    override val tags: List<String>?,
    override val url: String?,
    override val previewUrl: String?,
    override val blocked: Boolean,
    override val categories: List<BridgeApiCategory?>?,
    override val displayCategory: BridgeApiCategory?,
    override val source: BridgeApiSource?,
    override val linkedIds: List<BridgeApiSource>?,
    override val heroMedia: BridgeApiHeroMedia?,
    override val content: List<BridgeApiContentBlock>?,
    override val readTimeMinutes: Int?,
    override val slug: String?,
    override val sponsors: List<BridgeApiSponsor>?,
    override val author: BridgeApiAuthor?,
    override val pinned: Boolean
) : BridgeArticle
