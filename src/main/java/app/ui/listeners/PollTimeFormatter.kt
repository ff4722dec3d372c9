@file:JvmName("PollTimeFormatter")

package app.ui.listeners

import android.content.res.Resources
import com.cysanix.bridge.core.domain.models.ContentBlock
import uk.co.tallevel.fli.birmingham.R
import java.time.format.DateTimeFormatter
import java.time.LocalDateTime

/*
 * The poll state machine. States are ints, ordinal + 1 (see ArrayUtils.getStateIndex):
 * 1 nothing loaded, 2 voted with a message, 3 continue after a message, 4 not open yet,
 * 5 open and already voted (changing the vote), 6 open, 7 and 8 voted, 9 and 10 results,
 * 11 and 12 closed before the results are out.
 */

/**
 * The state a poll is in now, from its dates and whether one of its options is the user's.
 */
fun ContentBlock.PollBlock.getPollState(): Int {
    val now = LocalDateTime.now()
    val voted = options?.any { it.selected } == true
    return when {
        validFrom != null && now.isBefore(validFrom) -> 4
        validTo == null || now.isBefore(validTo) -> if (voted) 5 else 6
        resultsDate == null || !now.isBefore(resultsDate) -> 9
        else -> 11
    }
}

fun getPollStatus(block: ContentBlock.PollBlock): Int = block.getPollState()

/**
 * The poll's info line: its status (with the date that goes with it) and, once there are votes,
 * how many.
 */
fun formatPollInfo(
    resources: Resources,
    pollState: Int,
    votes: Int?,
    validFrom: LocalDateTime?,
    validTo: LocalDateTime?,
    resultsDate: LocalDateTime?,
): String {
    val format = DateTimeFormatter.ofPattern(resources.getString(R.string.bridge_fuzzy_dates_format))
    val status = when (pollState) {
        4 -> resources.getString(R.string.bridge_poll_info_opens, validFrom?.format(format).orEmpty())
        5, 6 -> resources.getString(R.string.bridge_poll_info_closes, validTo?.format(format).orEmpty())
        11, 12 -> resources.getString(R.string.bridge_poll_info_results, resultsDate?.format(format).orEmpty())
        else -> resources.getString(R.string.bridge_poll_info_closed)
    }
    return if (votes == null || votes == 0) status
    else status + " • " + resources.getQuantityString(R.plurals.bridge_poll_info_votes, votes, votes)
}

fun buildPollStatus(
    resources: Resources,
    pollState: Int,
    votes: Int?,
    validFrom: LocalDateTime?,
    validTo: LocalDateTime?,
    resultsDate: LocalDateTime?,
): String = formatPollInfo(resources, pollState, votes, validFrom, validTo, resultsDate)
