/*
 * Serializable wrapper that holds a response's decoded list of ApiLiveStream fixtures.
 */
package com.cysanix.video2.stream.core.data.models

import kotlinx.serialization.Serializable

@Serializable
internal data class ApiLiveStreamResponse(
    val fixtures: List<ApiLiveStream>
)
