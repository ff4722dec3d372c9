/*
 * Turns a batch of event payloads into API events and uploads them in one call. Each event gets a
 * fresh random UUID, UTC timestamps and the app version and device id from AnalyticsSettings. The
 * events are built first, then the access token is read on the IO dispatcher, and both go to the
 * uploader with the client id.
 */
package com.cysanix.analytics.core.domain.usecase

import app.analytics.upload.EventUploader
import com.cysanix.analytics.core.data.models.ApiEvent
import com.cysanix.analytics.core.domain.models.EventPayload
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.UUID
import kotlinx.coroutines.withContext
import settings.AnalyticsSettings
import token.readAccessToken

internal class SendBatchEventsUseCase(
    private val analyticsDataSource: EventUploader
) {
    /**
     * An empty list still reads a token and calls upload with no events.
     */
    suspend operator fun invoke(payloads: List<EventPayload>) {
        val events = payloads.map { payload ->
            ApiEvent(
                eventId = UUID.randomUUID().toString(),
                eventType = payload.eventType,
                createdTimestamp = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(LocalDateTime.now(ZoneOffset.UTC)),
                sentTimestamp = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(LocalDateTime.now(ZoneOffset.UTC)),
                appVersion = AnalyticsSettings.appVersion,
                sourceSystem = payload.sourceSystem,
                sourceSystemId = payload.sourceSystemId,
                metadata = payload.metaData,
                deviceId = AnalyticsSettings.deviceId
            )
        }

        // Arguments are evaluated in order, so the token read finishes before the client id and
        // events are passed.
        analyticsDataSource.upload(
            withContext(AnalyticsSettings.coroutineDispatchers.ioDispatcher) {
                readAccessToken()
            },
            AnalyticsSettings.clientId,
            events
        )
    }
}
