/*
 * Serializable payload that maps string keys to lists of articles, alongside a category map;
 * either map may be null.
 */
package com.cysanix.bridge.core.data

import kotlinx.serialization.Serializable

@Serializable
internal data class BridgeApiCmsArticlesGroupedResponse(
    val articlesGrouped: Map<String, List<BridgeApiArticle>>?,
    val categories: Map<String, BridgeApiCategory>?
)
