package app.analytics

import app.broadcast.BroadcastEvent

/**
 * A tap on a competition's header in the league tables.
 */
data class CompetitionSelected(
    val teamId: String,
    val competitionId: String,
    val landscape: Boolean
) : BroadcastEvent
