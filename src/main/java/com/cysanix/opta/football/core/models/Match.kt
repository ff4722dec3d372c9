/*
 * Serializable match record that derives two values from its raw fields: the competition looked up
 * from competitionId, and the kickoff Date parsed from the date string. The serialized key
 * "competition" fills competitionName, while competition itself is recomputed on each access.
 */
package com.cysanix.opta.football.core.models

import com.cysanix.opta.football.core.Competition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Match (
    var id: String,
    var feedMatchId: Long,
    var homeTeam: Team,
    var awayTeam: Team,
    val date: String? = null,
    val round: Int? = null,
    val roundType: String? = null,
    val competitionId: Int?,
    @SerialName("competition") val competitionName: String?,
    val events: List<Event>? = null,
    val status: String,
    val venue: Venue? = null,
    val minute: Int? = null,
    val period: String? = null,
    val seasonId: Int?
){
    val competition: Competition? get() = Competition.fromId(competitionId)

    val kickoff: Date?
        get() {
            return date?.let{
                val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                format.timeZone = TimeZone.getTimeZone("GMT")
                // Reads the date as GMT. A null date gives a null kickoff, but text that doesn't
                // match the millisecond pattern with a literal Z makes parse throw.
                return format.parse(date)
            }
        }
}
