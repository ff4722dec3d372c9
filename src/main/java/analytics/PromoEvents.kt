package analytics

import analytics.batch.AnalyticsDependencies
import app.core.CommonUtils
import com.cysanix.analytics.core.domain.models.EventPayload
import com.cysanix.analytics.core.domain.usecase.SendBatchEventsUseCase
import com.cysanix.bridge.core.domain.models.BridgeCampaign
import kotlinx.coroutines.withContext

/**
 * The promo analytics REQUEST event for a campaign shown on Home.
 */
fun BridgeCampaign.toPromoEvent(): EventPayload = CommonUtils.createRequestEvent(this)

/**
 * Uploads the events as one batch on the IO dispatcher.
 */
suspend fun AnalyticsDependencies.sendPromoEvents(events: List<EventPayload>) {
    withContext(coroutineDispatchers.io) {
        SendBatchEventsUseCase(analyticsDataSource)(events)
    }
}
