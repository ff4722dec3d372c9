package com.cysanix.analytics.core.domain.models

/**
 * A batch of [Event]s.
 */
interface Events {
    val events: List<Event>
}
