package com.cysanix.opta.footballstandings.data

import com.cysanix.opta.footballstandings.models.StandingsTeam
import io.reactivex.Single

class StandingsRepo(private val service: StandingsService) {

    /**
     * Only the first emitted response is used; if the stream completes without emitting, the
     * Single fails with NoSuchElementException.
     */
    fun getTeams(competitionId: String, season: String? = null): Single<List<StandingsTeam>> {
        // Flattens the teams of all groups into a single list
        return service.standings(competitionId, season).map { it.data.groups.flatMap { group -> group.teams } }.firstOrError()
    }
}
