/*
 * Pairs each String key with a Resource of a nullable article list; content defaults to null.
 */
package app.article

import com.cysanix.bridge.core.domain.models.Article
import com.cysanix.network2.core.resource.Resource

data class BridgeViewState(
    val content: Map<String, Resource<List<Article>?>>? = null
)
