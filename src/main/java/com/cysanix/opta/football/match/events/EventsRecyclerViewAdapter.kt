/*
 * Adapter that lists a match's events in the reverse of the order in match.events. getItemViewType
 * sorts each event into one of five layouts by three tests: whether it has a team, whether that
 * team is the home team, and whether it carries substitution details. onCreateViewHolder turns
 * that type back into a layout. One inner EventViewHolder binds all five layouts and uses safe
 * calls to skip ids a layout lacks. The holder is inner so that bind can read match to choose the
 * crest URL.
 */
package com.cysanix.opta.football.match.events

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cysanix.opta.football.core.Team
import com.cysanix.opta.football.core.models.Event
import com.cysanix.opta.football.core.models.GoalDetails
import com.cysanix.opta.football.core.models.GoalDetailsType
import com.cysanix.opta.football.core.models.Match
import com.cysanix.opta.football.core.models.SubstitutionDetails
import com.cysanix.opta.football.core.models.default
import com.cysanix.opta.football.match.R
import imageloader.loadImage

class EventsRecyclerViewAdapter(
  val match: Match
) : RecyclerView.Adapter<EventsRecyclerViewAdapter.EventViewHolder>() {

  /**
   * The view-type values must stay distinct, because onCreateViewHolder maps each one back to
   * exactly one layout.
   */
  private var HOME_SUB_EVENT: Int = 0
  private val AWAY_SUB_EVENT: Int = 1
  private val HOME_PLAYER_EVENT: Int = 2
  private val AWAY_PLAYER_EVENT: Int = 3
  private val MATCH_EVENT: Int = 4

  /**
   * The list is taken once, when the adapter is built, and a null events list becomes empty,
   * giving getItemCount 0. Later changes to match.events are not seen here.
   */
  private val events = match.events
    ?.reversed()
    .orEmpty()

  override fun getItemCount(): Int = events.size

  override fun getItemViewType(position: Int): Int {
    val event = events[position]
    // A null teamId is checked first, so a team-less event that also has substitution details
    // still gets MATCH_EVENT.
    val isMatchEvent = event.teamId == null
    // Any non-null teamId that is not the home id counts as away, including an id that belongs to
    // neither team.
    val isHomeTeamEvent = event.teamId == match.homeTeam.id
    val hasSub = event.substitutionDetails != null
    return when {
      isMatchEvent -> MATCH_EVENT
      hasSub -> when {
        isHomeTeamEvent -> HOME_SUB_EVENT
        else -> AWAY_SUB_EVENT
      }
      else -> when {
        isHomeTeamEvent -> HOME_PLAYER_EVENT
        else -> AWAY_PLAYER_EVENT
      }
    }
  }

  override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
    holder.bind(events[position])
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
    val layout = when (viewType) {
      HOME_PLAYER_EVENT -> R.layout.opta__player_event_home
      AWAY_PLAYER_EVENT -> R.layout.opta__player_event_away
      HOME_SUB_EVENT -> R.layout.opta__sub_event_home
      AWAY_SUB_EVENT -> R.layout.opta__sub_event_away
      MATCH_EVENT -> R.layout.opta__match_event
      else -> throw RuntimeException("Unknown view type")
    }

    val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
    return EventViewHolder(view)
  }

  inner class EventViewHolder(
    val view: View
  ) : RecyclerView.ViewHolder(view) {

    /**
     * The setters run on any of the five layouts, so each one writes only to the ids that layout
     * provides.
     */
    fun bind(event: Event) {
      setTime(event.time)
      setEventType(event.type)
      setPlayer(event)
      setSubstitutions(event.substitutionDetails)
      setEventIcon(event.type, event.goalDetails)

      // A null teamId falls into the else branch, so a match-level event passes the away crest URL
      // to setTeamLogo.
      val crestUrl = when (event.teamId) {
        match.homeTeam.id -> match.homeTeam.imageUrls?.default()
        else -> match.awayTeam.imageUrls?.default()
      }

      setTeamLogo(event.teamId, crestUrl)
    }

    private fun setTime(time: String?) {
      // This setter uses no safe call, unlike the others, so every layout the adapter inflates
      // must contain this id or binding throws.
      view.findViewById<TextView>(R.id.opta__event_time_tv).text = time
    }

    private fun setEventType(eventType: String?) {
      view.findViewById<TextView>(R.id.opta__event_type_tv)?.text = eventType
    }

    private fun setPlayer(event: Event) {
      // Goal details win over booking details. When neither has a player, "" is written, which
      // clears text left behind by a recycled holder.
      val player = event.goalDetails?.player ?: event.bookingDetails?.player

      view.findViewById<TextView>(R.id.opta__event_player_tv)?.text = player?.firstInitialAndLastName ?: ""
    }

    private fun setSubstitutions(substitutions: SubstitutionDetails?) {
      // Substitution layouts are chosen only when the details are non-null, so this body runs for
      // them. For other events the sub text views are left as they are.
      substitutions?.let {
        view.findViewById<TextView>(R.id.opta__event_sub_on_tv)?.text = it.playerSubOn?.firstInitialAndLastName ?: ""
        view.findViewById<TextView>(R.id.opta__event_sub_off_tv)?.text = it.playerSubOff?.firstInitialAndLastName ?: ""
      }
    }

    private fun setEventIcon(eventType: String?, goalDetails: GoalDetails?) {
      // Types are matched by exact string. An unmatched type clears the ImageView.
      val icon: Int? = when (eventType) {
        "Goal" -> when (goalDetails?.type) {
          // A "Goal" event whose details say OWN_GOAL gets the own-goal icon, the same one a type
          // of "Own Goal" gets.
          GoalDetailsType.OWN_GOAL -> R.drawable.opta__own_goal_icon
          else -> R.drawable.opta__football_icon
        }
        "Penalty" -> R.drawable.opta__penalty_icon
        "Yellow Card" -> R.drawable.opta__yellow_card_icon
        "Red Card" -> R.drawable.opta__red_card_icon
        "Own Goal" -> R.drawable.opta__own_goal_icon
        "Kick Off" -> R.drawable.opta__kick_off_icon
        "Half Time" -> R.drawable.opta__half_time_icon
        "Full Time" -> R.drawable.opta__full_time_icon
        else -> null
      }

      view.findViewById<ImageView>(R.id.opta__event_iv)?.let {
        if (icon != null) it.setImageResource(icon) else it.setImageDrawable(null)
      }
    }

    private fun setTeamLogo(teamId: String?, crestUrl: String?) {
      // With a null teamId the crest background is not set, so a recycled holder keeps its earlier
      // color.
      teamId?.let {
        // When Team.fromId gives null or has no primary color, the opponent color resource is used
        // instead.
        val teamColor = Team.fromId(it)?.primaryColor
          ?: ContextCompat.getColor(view.context, R.color.ic_opta_events_opponent_color)

        view.findViewById<FrameLayout>(R.id.opta__crest_layout)?.setBackgroundColor(teamColor)
      }

      view.findViewById<ImageView>(R.id.opta__crest_iv)?.let {
        it.loadImage(crestUrl)
      }
    }
  }
}
