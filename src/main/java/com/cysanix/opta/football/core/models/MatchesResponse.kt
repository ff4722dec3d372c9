/*
 * Holds the list of matches decoded from a serialized response.
 */
package com.cysanix.opta.football.core.models

import kotlinx.serialization.Serializable

@Serializable
data class MatchesResponse(
        val data: List<Match>
)
