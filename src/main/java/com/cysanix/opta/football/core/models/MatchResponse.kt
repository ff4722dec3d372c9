/*
 * Wraps a single Match under the serialized key data.
 */
package com.cysanix.opta.football.core.models

import kotlinx.serialization.Serializable

@Serializable
data class MatchResponse(
    val data: Match
)
