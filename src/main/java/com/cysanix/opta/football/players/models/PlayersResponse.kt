/*
 * Models a response body whose JSON "data" array is decoded into a list of Player objects by
 * kotlinx.serialization.
 */
package com.cysanix.opta.football.players.models

import com.cysanix.opta.football.core.models.Player
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlayersResponse(
    @SerialName("data") var players: List<Player>
)
