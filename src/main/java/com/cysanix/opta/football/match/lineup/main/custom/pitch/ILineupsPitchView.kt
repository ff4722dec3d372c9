package com.cysanix.opta.football.match.lineup.main.custom.pitch

import com.cysanix.opta.football.core.models.Player

/**
 * The pitch as LineupsPitchPresenter drives it: one formation layout per team, one team shown.
 */
interface ILineupsPitchView {
    fun setHomeFormation(formationLayout: Int, formation: String?, homePlayers: List<Player>)
    fun setAwayFormation(formationLayout: Int, formation: String?, awayPlayers: List<Player>)
    fun setup(homeFormation: String?, homePlayers: List<Player>, awayFormation: String?, awayPlayers: List<Player>)
    fun updateFormation(showHomeTeam: Boolean)
}
