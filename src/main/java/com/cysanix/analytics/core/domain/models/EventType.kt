package com.cysanix.analytics.core.domain.models

import kotlinx.serialization.Serializable

/**
 * Kind of an analytics event; sent by name.
 */
@Serializable
enum class EventType {
    REQUEST
}
