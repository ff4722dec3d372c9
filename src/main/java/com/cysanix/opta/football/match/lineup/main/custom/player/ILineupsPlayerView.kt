/*
 * Contract for one player's marker on the lineups pitch: setup takes a whole Player, while the
 * other methods each set a single part, such as tint, shirt number, name or a match-event badge.
 */
package com.cysanix.opta.football.match.lineup.main.custom.player

import com.cysanix.opta.football.core.models.Player

/**
 * One player's shirt on the pitch as LineupsPlayerViewPresenter fills it.
 */
interface ILineupsPlayerView {
    fun getTintColor(teamId: String?, home: Boolean): Int
    fun setTintColor(color: Int)
    fun setShirtNumberColor(color: Int)
    fun setShirtNumber(shirtNumber: String)
    fun setName(playerName: String)
    fun setCaptain()
    fun setGoal()
    fun setYellowCard()
    fun setRedCard()
    fun setSubOn()
    fun setSubOff()
    fun setup(player: Player)
}
