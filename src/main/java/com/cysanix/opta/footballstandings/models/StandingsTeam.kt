package com.cysanix.opta.footballstandings.models

import kotlinx.serialization.Serializable

/**
 * Every field but imageUrls has a default, so constructor callers must always pass imageUrls, even
 * as null.
 */
@Serializable
data class StandingsTeam(
    var position: Int = 0,
    var played: Int = 0,
    var goalsFor: Int = 0,
    var goalsAgainst: Int = 0,
    var points: Int = 0,
    var won: Int = 0,
    var drawn: Int = 0,
    var lost: Int = 0,
    var name: String = "",
    var shortName: String = "",
    var teamId: String = "",
    var positionStartDay: Int? = null,
    val imageUrls: Map<String, String>?
) {

    // Always derived from goals; the stored value is only kept for serialization.
    var goalDifference = 0
        get() = goalsFor - goalsAgainst
}
