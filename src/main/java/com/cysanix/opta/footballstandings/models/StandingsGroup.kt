/*
 * Serializable group holding its teams, which the repository and group lookup search.
 */
package com.cysanix.opta.footballstandings.models

import kotlinx.serialization.Serializable

@Serializable
data class StandingsGroup(var teams: List<StandingsTeam>)
