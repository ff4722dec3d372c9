/*
 * Serializable goal record pairing a Player with a GoalDetailsType; either may be null.
 */
package com.cysanix.opta.football.core.models

import kotlinx.serialization.Serializable

@Serializable
data class GoalDetails(
    val player: Player?,
    val type: GoalDetailsType?
)
