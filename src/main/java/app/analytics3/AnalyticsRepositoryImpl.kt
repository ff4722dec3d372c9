/*
 * Uploads analytics events. upload switches to the injected IO dispatcher, copies each domain
 * Event field by field into an ApiEvent, wraps the list in ApiEvents and passes it to
 * AnalyticsService.sendEvent together with the source and client ids.
 */
package app.analytics3

import analyticssource.Source
import app.analytics.upload.EventUploader
import app.util2.CoroutineDispatchers
import com.cysanix.analytics.core.data.AnalyticsService
import com.cysanix.analytics.core.data.models.ApiEvent
import com.cysanix.analytics.core.data.models.ApiEvents
import com.cysanix.analytics.core.domain.models.Event
import kotlinx.coroutines.withContext

class AnalyticsRepositoryImpl(
    private val analyticsService: AnalyticsService,
    private val dispatcher: CoroutineDispatchers,
) : EventUploader, Source {
    /**
     * Suspends until sendEvent returns, and any exception it throws reaches the caller. An empty
     * events list is still sent, as an empty ApiEvents.
     */
    override suspend fun upload(
        sourceId: String,
        clientId: String,
        events: List<Event>,
    ) {
        // withContext runs both the mapping and the service call on the IO dispatcher, so callers
        // on other dispatchers are not blocked.
        withContext(dispatcher.ioDispatcher) {
            // The arguments are positional, so their order must match ApiEvent's constructor.
            // Reordering either side can mis-assign values of the same type.
            val apiEvents =
                ApiEvents(
                    events.map { event ->
                        ApiEvent(
                            event.eventId,
                            event.eventType,
                            event.createdTimestamp,
                            event.sentTimestamp,
                            event.deviceId,
                            event.appVersion,
                            event.sourceSystem,
                            event.sourceSystemId,
                            event.metadata,
                        )
                    },
                )
            // upload's first argument is the access token, sent as the Authorization header.
            analyticsService.sendEvent(sourceId, clientId, apiEvents)
        }
    }
}
