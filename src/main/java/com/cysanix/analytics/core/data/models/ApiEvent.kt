/*
 * Carries one analytics event in a form kotlinx.serialization can encode, with each field held as
 * a private constructor property that the matching Event getter returns. Callers read values only
 * through the Event interface, while serialization still writes all nine fields.
 */
package com.cysanix.analytics.core.data.models

import com.cysanix.analytics.core.domain.models.Event
import com.cysanix.analytics.core.domain.models.EventType
import kotlinx.serialization.Serializable

/**
 * Serializable form of an [Event].
 */
@Serializable
internal data class ApiEvent(
    private val eventId: String,
    private val eventType: EventType,
    private val createdTimestamp: String,
    private val sentTimestamp: String,
    private val deviceId: String,
    private val appVersion: String,
    private val sourceSystem: String,
    private val sourceSystemId: String,
    private val metadata: Map<String, String>?
): Event {
    override fun getEventId() = eventId
    override fun getEventType() = eventType
    override fun getCreatedTimestamp() = createdTimestamp
    override fun getSentTimestamp() = sentTimestamp
    override fun getDeviceId() = deviceId
    override fun getAppVersion() = appVersion
    override fun getSourceSystem() = sourceSystem
    override fun getSourceSystemId() = sourceSystemId
    /**
     * Metadata is nullable, so consumers must handle a missing map.
     */
    override fun getMetadata() = metadata
}
