/*
 * Serializable payload with a required flat list of articles and a category map that may be null.
 */
package com.cysanix.bridge.core.data

import kotlinx.serialization.Serializable

@Serializable
internal data class BridgeApiCmsArticlesResponse(
    val articles: List<BridgeApiArticle>,
    val categories: Map<String, BridgeApiCategory>?
)
