/*
 * Holds one team's match statistics as a serializable value, with each property bound through
 * SerialName to a JSON key spelled the same as the property.
 */
package com.cysanix.opta.football.core.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every statistic is nullable and none has a default value; formation is the only property that
 * cannot be null.
 */
@Serializable
data class TeamStats(
    @SerialName("cornersWon")
    val cornersWon: Int?,
    @SerialName("freeKicksWon")
    val freeKicksWon: Int?,
    @SerialName("freeKicksConceded")
    val freeKicksConceded: Int?,
    @SerialName("numberOfFouls")
    val numberOfFouls: Int?,
    @SerialName("teamYellowCards")
    val teamYellowCards: Int?,
    @SerialName("teamRedCards")
    val teamRedCards: Int?,
    @SerialName("possession")
    val possession: Float?,
    @SerialName("shotsOnGoal")
    val shotsOnGoal: Int?,
    @SerialName("shotsOnTarget")
    val shotsOnTarget: Int?,
    @SerialName("formation")
    val formation: String
)
