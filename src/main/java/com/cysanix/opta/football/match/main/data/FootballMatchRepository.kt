/*
 * Forwards match requests to MatchService and returns each Single unchanged, so callers get the
 * full response wrappers rather than the unwrapped data. The two getMatchesV2 overloads reach the
 * same service call: the list form turns its ids into the single comma-separated string that the
 * one-id form sends.
 */
package com.cysanix.opta.football.match.main.data

import com.cysanix.opta.football.core.MatchService
import com.cysanix.opta.football.core.models.CommentaryResponse
import com.cysanix.opta.football.core.models.MatchResponse
import com.cysanix.opta.football.core.models.MatchesResponse
import io.reactivex.Single

class FootballMatchRepository(private val service: MatchService) {
    fun getCurrentMatch(
        teamId: String,
        includes: List<String>? = null
    ): Single<MatchResponse> {
        // Sends the same arguments as CurrentMatchRepository, but keeps the whole MatchResponse
        // instead of mapping it to its data.
        return service.current(teamId, includes, true)
    }

    fun getMatch(matchId: String): Single<MatchResponse> {
        return service.match(matchId)
    }
    
    fun getMatchCommentary(matchId: String): Single<CommentaryResponse> {
        return service.commentary(matchId)
    }

    fun getMatchesV2(matchId: String): Single<MatchesResponse> {
        return service.getMatchesV2(matchId)
    }

    fun getMatchesV2(matchIds: List<String>): Single<MatchesResponse> {
        // The ids are joined in list order with no spaces, so ["a", "b"] is sent as "a,b".
        return service.getMatchesV2(matchIds.joinToString(","))
    }
}
