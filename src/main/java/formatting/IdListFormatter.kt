package formatting

import com.cysanix.bridge.core.domain.models.BridgeSource
import java.net.URLEncoder

/**
 * Formats linked ids for the already-encoded linkedIds query: each as "sourceSystem:sourceSystemId",
 * URL-encoded, joined by commas.
 */
object IdListFormatter {
    fun format(linkedIds: List<BridgeSource>): String =
        linkedIds.joinToString(",") { URLEncoder.encode("${it.sourceSystem}:${it.sourceSystemId}", "UTF-8") }
}
