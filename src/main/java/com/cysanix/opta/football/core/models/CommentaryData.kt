/*
 * Serializable match commentary snapshot, holding both teams' names, ids and scores, the
 * competition, and a list of commentary entries; every field except that list is nullable.
 */
package com.cysanix.opta.football.core.models

import kotlinx.serialization.Serializable

@Serializable
data class CommentaryData(
    val id: String?,
    val feedMatchId: Long?,
    val homeTeamName: String?,
    val homeTeamId: String?,
    val homeScore: Int?,
    val awayTeamName: String?,
    val awayTeamId: String?,
    val awayScore: Int?,
    val competitionId: Int?,
    val competition: String?,
    val commentaryEntries: List<CommentaryEntry>
)
