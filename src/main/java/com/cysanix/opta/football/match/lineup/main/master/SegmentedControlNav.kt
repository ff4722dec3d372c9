package com.cysanix.opta.football.match.lineup.main.master

/**
 * Which team the lineups tab shows.
 */
enum class SegmentedControlNav {
    HOME,
    AWAY
}
