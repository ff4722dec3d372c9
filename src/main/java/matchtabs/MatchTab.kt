package matchtabs

import androidx.annotation.StringRes
import com.cysanix.opta.football.match.R

/**
 * The match centre's tabs: the title each shows and the screen name its page is tracked under.
 */
sealed class MatchTab(@JvmField val screenName: String, @JvmField @StringRes val title: Int) {
    object Events : MatchTab("Match - Events", R.string.ic_opta_match_tab_events_title)
    object Commentary : MatchTab("Match - Commentary", R.string.ic_opta_match_tab_commentary_title)
    object Lineups : MatchTab("Match - Lineups", R.string.ic_opta_match_tab_lineups_title)
    object Stats : MatchTab("Match - Stats", R.string.ic_opta_match_tab_stats_title)
}
