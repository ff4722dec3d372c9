package com.cysanix.opta.football.core.models

import kotlinx.serialization.Serializable

/**
 * @constructor
 * @param[id] This property is used to show the team id.
 * @param[name] This property is used to show the Team Name.
 * @param[score] This property is used to show the Team Score.
 * @param[imageUrls] This property is used to show the Team ImageUrls.
 * @param[players] This property is used to show the Team players.
 */
@Serializable
data class Team(
        val id: String,
        val name: String,
        val shortName: String?,
        val score: Int?,
        val imageUrls: Map<String, String>? = null,
        val players: List<Player>? = null,
        val penaltyScore: Int? = null,
        val teamStats: TeamStats? = null
)
