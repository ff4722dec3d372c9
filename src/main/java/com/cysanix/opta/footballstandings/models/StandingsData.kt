package com.cysanix.opta.footballstandings.models

import kotlinx.serialization.Serializable

@Serializable
data class StandingsData(var competition: StandingsCompetition, var groups: List<StandingsGroup>) {

    /**
     * Returns the first group that contains the team with the given id,
     * falling back to the last group when no group contains it.
     */
    fun getCurrentGroup(teamId: String?): StandingsGroup {
        val standingsGroup = groups.find { group -> group.teams.any { it.teamId == teamId } }

        // Throws NoSuchElementException when groups is empty, because last() has no fallback.
        return standingsGroup ?: groups.last()
    }
}
