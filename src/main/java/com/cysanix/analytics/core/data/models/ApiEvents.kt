package com.cysanix.analytics.core.data.models

import com.cysanix.analytics.core.domain.models.Events
import kotlinx.serialization.Serializable

/**
 * Serializable list of [ApiEvent]s.
 */
@Serializable
internal data class ApiEvents(
    override val events: List<ApiEvent>
): Events
