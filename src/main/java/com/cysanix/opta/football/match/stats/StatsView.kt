/*
 * A RelativeLayout that shows side-by-side home and away match statistics from a Match. When it is
 * built, it inflates its layout and styles its child stat views once: icons come from the view's
 * own XML attributes, and text sizes and colour come from the style the theme names under
 * statsStyle, with resource defaults. Setting match shows an empty-state view when either team's
 * stats are missing. Otherwise it shows the normal layout and drawStats copies colours, titles and
 * per-team numbers into each child before telling it to draw.
 */
package com.cysanix.opta.football.match.stats

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cysanix.opta.football.core.models.Match
import com.cysanix.opta.football.core.models.`default`
import com.cysanix.opta.football.match.R
import com.cysanix.opta.football.match.common.EmptyStateView

class StatsView : RelativeLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * The shorter constructors chain here with null attrs and a defStyleAttr of 0. The layout must
     * be inflated first, because each findViewById below returns null before that, and its apply
     * block would then be skipped.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.opta__stats, this)
        // No default style is passed, so an icon attribute that is not set in XML reads as
        // resource id 0.
        val array = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.StatsView,
            0, 0
        )

        // The possession view takes the left icon and the shots view the right one.
        findViewById<VsCircularStatView>(R.id.opta__stats_possession)?.apply {
            icon = array.getResourceId(R.styleable.StatsView_statIconLeft, 0)
        }
        findViewById<VsCircularStatView>(R.id.opta__stats_shots)?.apply {
            icon = array.getResourceId(R.styleable.StatsView_statIconRight, 0)
        }
        array.recycle()

        val parent = TypedValue()
        // The statsStyle theme attribute is resolved to a style resource held in parent.data, and
        // the four text attributes below are read from that style.
        context.theme.resolveAttribute(R.attr.statsStyle, parent, true)

        // obtainStyledAttributes expects the attributes in ascending order
        val styleAttrs = intArrayOf(
            R.attr.statsMainHeaderTextSize,
            R.attr.statsHeaderTextSize,
            R.attr.statsTextSize,
            R.attr.statsTextColor
        ).sortedArray()
        // Each value's index in the TypedArray is its position in the sorted array, so every
        // lookup below uses styleAttrs.indexOf instead of a fixed index; for example, whichever
        // attribute id is smallest is read at index 0.
        val a: TypedArray = context.theme.obtainStyledAttributes(parent.data, styleAttrs)

        val defaultTextColor = ContextCompat.getColor(context, R.color.ic_opta_match_stats_text_color)
        // Each read falls back to the matching colour or dimension resource when the style does
        // not set that attribute.
        val textColor = a.getColor(styleAttrs.indexOf(R.attr.statsTextColor), defaultTextColor)

        // getDimension returns pixels, which is why the title size is applied with COMPLEX_UNIT_PX
        // below; a plain setTextSize would scale it a second time as sp.
        val defaultHeaderTextMainSize = resources.getDimension(R.dimen.opta__stats_main_header_text_size)
        val headerTextMainSize = a.getDimension(styleAttrs.indexOf(R.attr.statsMainHeaderTextSize), defaultHeaderTextMainSize)

        val defaultHeaderTextSize = resources.getDimension(R.dimen.opta__stats_header_text_size)
        val headerTextSize = a.getDimension(styleAttrs.indexOf(R.attr.statsHeaderTextSize), defaultHeaderTextSize)

        val defaultTextSize = resources.getDimension(R.dimen.opta__stats_text_size)
        val textSize = a.getDimension(styleAttrs.indexOf(R.attr.statsTextSize), defaultTextSize)

        // Only the title gets the main header size, while all seven stat views get the same body
        // size, header size and colour.
        findViewById<TextView>(R.id.opta__stats_title)?.apply {
            setTextColor(textColor)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, headerTextMainSize)
        }
        findViewById<VsStatView>(R.id.opta__stats_corners)?.apply {
            // The explicit this is needed because the local textSize shadows the child's property
            // inside apply, and a bare textSize = textSize would assign the local to itself.
            this.textSize = textSize
            textHeaderSize = headerTextSize
            textColour = textColor
        }
        findViewById<VsStatView>(R.id.opta__stats_yellow_cards)?.apply {
            this.textSize = textSize
            textHeaderSize = headerTextSize
            textColour = textColor
        }
        findViewById<VsStatView>(R.id.opta__stats_red_cards)?.apply {
            this.textSize = textSize
            textHeaderSize = headerTextSize
            textColour = textColor
        }
        findViewById<VsStatView>(R.id.opta__stats_fouls)?.apply {
            this.textSize = textSize
            textHeaderSize = headerTextSize
            textColour = textColor
        }
        findViewById<VsStatView>(R.id.opta__stats_free_kicks_won)?.apply {
            this.textSize = textSize
            textHeaderSize = headerTextSize
            textColour = textColor
        }
        findViewById<VsCircularStatView>(R.id.opta__stats_possession)?.apply {
            this.textSize = textSize
            textHeaderSize = headerTextSize
            textColour = textColor
        }
        findViewById<VsCircularStatView>(R.id.opta__stats_shots)?.apply {
            this.textSize = textSize
            textHeaderSize = headerTextSize
            textColour = textColor
        }

        // The TypedArray is recycled only after every value has been read, since it must not be
        // used afterwards.
        a.recycle()
    }

    /**
     * These cached colours stay null until drawStats first runs, and each call to drawStats
     * reloads them from resources.
     */
    private var homeColor: Int? = null
    private var homeTextColor: Int? = null
    private var awayColor: Int? = null
    private var awayTextColor: Int? = null
    private var statIconTintColor: Int? = null

    /**
     * A null match, or a match where either team lacks teamStats, gives the empty state. Assigning
     * any match again, even the same one, redraws every stat.
     */
    var match: Match? = null
        set(value) {
            field = value

            val homeTeamStats = field?.homeTeam?.teamStats
            val awayTeamStats = field?.awayTeam?.teamStats
            if (homeTeamStats != null && awayTeamStats != null) {
                setNormalState()
            } else {
                setEmptyState()
            }
        }

    /**
     * For each child view, drawStats sets the title, the four colours and both teams' values, then
     * calls drawStat last so it draws with everything in place. A missing value becomes 0, or 0f
     * for the circular views.
     */
    private fun drawStats() {
        homeColor = ContextCompat.getColor(context, R.color.ic_opta_match_stats_home_color)
        homeTextColor = ContextCompat.getColor(context, R.color.ic_opta_match_stats_home_text_color)

        awayColor = ContextCompat.getColor(context, R.color.ic_opta_match_stats_away_color)
        awayTextColor = ContextCompat.getColor(context, R.color.ic_opta_match_stats_away_text_color)

        statIconTintColor = ContextCompat.getColor(context, R.color.ic_opta_match_stats_icon_tint_color)

        findViewById<VsStatView>(R.id.opta__stats_corners)?.apply {
            title = context.getString(R.string.opta__stats_corners_title)
            awayColour = awayColor
            homeColour = homeColor
            awayTextColour = awayTextColor
            homeTextColour = homeTextColor
            awayStat = match?.awayTeam?.teamStats?.cornersWon ?: 0
            homeStat = match?.homeTeam?.teamStats?.cornersWon ?: 0
            drawStat()
        }
        findViewById<VsStatView>(R.id.opta__stats_free_kicks_won)?.apply {
            title = context.getString(R.string.opta__stats_free_kicks_won_title)
            awayColour = awayColor
            homeColour = homeColor
            awayTextColour = awayTextColor
            homeTextColour = homeTextColor
            awayStat = match?.awayTeam?.teamStats?.freeKicksWon ?: 0
            homeStat = match?.homeTeam?.teamStats?.freeKicksWon ?: 0
            drawStat()
        }
        // The fouls row shows each team's freeKicksConceded and not a separate fouls field.
        findViewById<VsStatView>(R.id.opta__stats_fouls)?.apply {
            title = context.getString(R.string.opta__stats_fouls_title)
            awayColour = awayColor
            homeColour = homeColor
            awayTextColour = awayTextColor
            homeTextColour = homeTextColor
            homeStat = match?.homeTeam?.teamStats?.freeKicksConceded ?: 0
            awayStat = match?.awayTeam?.teamStats?.freeKicksConceded ?: 0
            drawStat()
        }
        findViewById<VsStatView>(R.id.opta__stats_yellow_cards)?.apply {
            title = context.getString(R.string.opta__stats_yellow_cards_title)
            awayColour = awayColor
            homeColour = homeColor
            awayTextColour = awayTextColor
            homeTextColour = homeTextColor
            awayStat = match?.awayTeam?.teamStats?.teamYellowCards ?: 0
            homeStat = match?.homeTeam?.teamStats?.teamYellowCards ?: 0
            drawStat()
        }
        findViewById<VsStatView>(R.id.opta__stats_red_cards)?.apply {
            title = context.getString(R.string.opta__stats_red_cards_title)
            awayColour = awayColor
            homeColour = homeColor
            awayTextColour = awayTextColor
            homeTextColour = homeTextColor
            awayStat = match?.awayTeam?.teamStats?.teamRedCards ?: 0
            homeStat = match?.homeTeam?.teamStats?.teamRedCards ?: 0
            drawStat()
        }
        findViewById<VsCircularStatView>(R.id.opta__stats_possession)?.apply {
            title = context.getString(R.string.opta__stats_possession_title)
            awayColour = awayColor
            homeColour = homeColor
            awayTextColour = awayTextColor
            homeTextColour = homeTextColor
            // The this@StatsView qualifier picks this view's cached tint. Unqualified, the name
            // resolves to the child's own property and would assign it to itself.
            statIconTintColor = this@StatsView.statIconTintColor
            homeCrestUrl = match?.homeTeam?.imageUrls?.default()
            awayCrestUrl = match?.awayTeam?.imageUrls?.default()
            // Only possession sets a suffix, and its stat is already a Float, so no conversion is
            // needed.
            suffix = "%"
            homeStat = match?.homeTeam?.teamStats?.possession ?: 0f
            awayStat = match?.awayTeam?.teamStats?.possession ?: 0f
            drawStat()
        }
        findViewById<VsCircularStatView>(R.id.opta__stats_shots)?.apply {
            title = context.getString(R.string.opta__stats_shots_title)
            awayColour = awayColor
            homeColour = homeColor
            awayTextColour = awayTextColor
            homeTextColour = homeTextColor
            statIconTintColor = this@StatsView.statIconTintColor
            homeCrestUrl = match?.homeTeam?.imageUrls?.default()
            awayCrestUrl = match?.awayTeam?.imageUrls?.default()
            // The shots view takes two numbers per team, shotsOnGoal as the main stat and
            // shotsOnTarget as the alternate, each converted to Float. formatStatAsInt is set here
            // and is not set for possession.
            homeStat = match?.homeTeam?.teamStats?.shotsOnGoal?.toFloat() ?: 0f
            homeStatAlt = match?.homeTeam?.teamStats?.shotsOnTarget?.toFloat() ?: 0f
            awayStat = match?.awayTeam?.teamStats?.shotsOnGoal?.toFloat() ?: 0f
            awayStatAlt = match?.awayTeam?.teamStats?.shotsOnTarget?.toFloat() ?: 0f
            formatStatAsInt = true
            drawStat()
        }
    }

    /**
     * Set the layout for when the data is empty.
     */
    private fun setEmptyState() {
        // Unlike the other lookups, these two are not null-safe, so the inflated layout must
        // contain both views or this throws.
        findViewById<EmptyStateView>(R.id.stats_empty_state_view).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.stats_normal_state).visibility = View.GONE
    }

    /**
     * Set the layout for when there is data.
     */
    private fun setNormalState() {
        findViewById<EmptyStateView>(R.id.stats_empty_state_view).visibility = View.GONE
        findViewById<LinearLayout>(R.id.stats_normal_state).visibility = View.VISIBLE
        // The stats are drawn only after the normal layout has been made visible.
        drawStats()
    }
}
