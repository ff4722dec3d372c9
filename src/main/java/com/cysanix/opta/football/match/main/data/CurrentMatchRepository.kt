/*
 * Wraps MatchService.current, passing true as its third argument, and maps each response to its
 * data field so that callers receive only the Match.
 */
package com.cysanix.opta.football.match.main.data

import com.cysanix.opta.football.core.MatchService
import com.cysanix.opta.football.core.models.Match
import io.reactivex.Single

class CurrentMatchRepository(private val matchService: MatchService) {

    fun getCurrentMatch(
        teamId: String,
        includes: List<String>? = null
    ): Single<Match> {
        return matchService.current(teamId, includes, true)
            .map { it.data }
    }

}
