/*
 * Lists football competitions with a numeric id, short and full names and a league flag, and maps
 * an id back to its entry.
 */
package com.cysanix.opta.football.core

enum class Competition(val id: Int, val shortName: String, val fullName: String, val isLeague: Boolean) {
    PREMIER_LEAGUE(8, "Premier League", "Premier League", true),
    CHAMPIONSHIP(10, "Championship", "Sky Bet Championship", true),
    LEAGUE_ONE(11, "League One", "Sky Bet League One", true),
    LEAGUE_TWO(12, "League Two", "Sky Bet League Two", true),
    LEAGUE_CUP(2, "EFL Cup", "Carabao Cup", false),
    FA_CUP(1, "FA Cup", "Emirates FA Cup", false),
    TIPPELIGAEN(90, "Tippeligaen", "Norwegian Tippeligaen", true);

    companion object {
        fun fromId(id: Int?): Competition? {
            // A null id becomes -1, which matches no entry, so both null and unknown ids return
            // null.
            return values().firstOrNull { it.id == (id ?: -1) }
        }
    }
}
