/*
 * Data shape for a live-status reply decoded with kotlinx.serialization, where isLive may be null.
 */
package com.cysanix.video2.stream.core.data.models

import kotlinx.serialization.Serializable

@Serializable
data class ApiIsLiveResponse(
    val isLive: Boolean?
)
