/*
 * Serializable holder of a stream's nullable optaFixtureId, typed as BridgeMapper.
 */
package com.cysanix.video2.stream.core.data.models

import domain.BridgeMapper
import kotlinx.serialization.Serializable

@Serializable
data class ApiLiveStreamExternalIds(
    val optaFixtureId: String?
) : BridgeMapper
