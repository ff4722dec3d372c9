/*
 * Wraps one decoded CMS article with an optional map of categories keyed by string.
 */
package com.cysanix.bridge.core.data

import kotlinx.serialization.Serializable

@Serializable
data class BridgeApiCmsArticleResponse(
    val article: BridgeApiArticle,
    val categories: Map<String, BridgeApiCategory>?
)
