/*
 * Holds one event's type, source system and id, and optional string metadata; equality compares
 * all four fields.
 */
package com.cysanix.analytics.core.domain.models

data class EventPayload(
    val eventType: EventType,
    val sourceSystem: String,
    val sourceSystemId: String,
    val metaData: Map<String, String>?
)
