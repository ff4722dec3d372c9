/*
 * A single player cell in the lineups screen, showing a tinted shirt, a shirt number, a name, a
 * captain badge and event icons. The constructor inflates the layout and applies the optional name
 * text colour. Each call to setup resets every marker, binds the click to the given player and
 * passes the player to a presenter that holds this view as its ILineupsPlayerView. The overridden
 * setters below are that interface's methods, and each one changes one child view.
 */
package com.cysanix.opta.football.match.lineup.main.custom.player

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.cysanix.opta.football.core.Team
import com.cysanix.opta.football.core.models.Player
import com.cysanix.opta.football.match.R

class LineupsPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ILineupsPlayerView {

    /**
     * Built lazily, so the presenter only exists once setup first runs, never during inflation.
     */
    private val presenter by lazy { LineupsPlayerViewPresenter(this) }

    /**
     * Called with the player bound by the most recent setup; while null, a tap does nothing.
     */
    var onPlayerClicked: ((player: Player) -> Unit)? = null

    init {
        // Inflation must come before customise, because customise looks up the name TextView
        // inside the inflated layout.
        inflate(context, R.layout.opta__lineups_player_view, this)

        customise(context, attrs, defStyleAttr)
    }

    private fun customise(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // With null attrs the TypedArray holds no values, so every lookup below falls back to its
        // default.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.LineupsPlayerView,
            defStyleAttr,
            0
        )

        // If nameTextColor is not set, the name uses the default lineups text colour resource.
        typedArray.getColor(
            R.styleable.LineupsPlayerView_nameTextColor,
            ContextCompat.getColor(context, R.color.ic_opta_match_lineups_default_text_color)
        ).apply {
            findViewById<TextView>(R.id.opta__player_name_tv).setTextColor(this)
        }

        // Recycled only after the colour has been read; the array must not be used after this.
        typedArray.recycle()
    }

    /**
     * Uses the team's primary colour when teamId is non-null and Team.fromId finds a team;
     * otherwise it uses the home or away resource, e.g. a null teamId with home false gives the
     * away tint colour.
     */
    override fun getTintColor(teamId: String?, home: Boolean): Int {
        @ColorRes
        val tintColour = if (home) {
            R.color.ic_opta_match_lineups_player_home_tint_colour
        } else {
            R.color.ic_opta_match_lineups_player_away_tint_colour
        }

        return teamId?.let {
            Team.fromId(it)?.getPrimaryColor()
        } ?: ContextCompat.getColor(context, tintColour)
    }

    // Grey numbers on light shirts, white numbers on dark ones
    @SuppressLint("ResourceAsColor")
    override fun setShirtNumberColor(color: Int) = if (ColorUtils.calculateLuminance(color) > 0.5) {
        // Luminance runs from 0 to 1: white (1.0) gives a grey number, black (0.0) gives a white
        // one, and exactly 0.5 still gives white.
        findViewById<TextView>(R.id.opta__player_shirt_tv).setTextColor(Color.GRAY)
    } else {
        findViewById<TextView>(R.id.opta__player_shirt_tv).setTextColor(Color.WHITE)
    }

    override fun setCaptain() {
        findViewById<TextView>(R.id.opta__captain_tv).visibility = View.VISIBLE
    }

    override fun setGoal() {
        findViewById<ImageView>(R.id.opta__player_goal_event).visibility = View.VISIBLE
    }

    override fun setName(playerName: String) {
        // An empty name hides the TextView; the else branch makes it visible again for a view that
        // was hidden earlier.
        if (playerName.isEmpty()) {
            findViewById<TextView>(R.id.opta__player_name_tv).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.opta__player_name_tv).apply {
                visibility = View.VISIBLE
                text = playerName
            }
        }
    }

    override fun setRedCard() {
        // Red and yellow cards share this one ImageView, so whichever setter runs last decides the
        // icon.
        findViewById<ImageView>(R.id.player__booking_event).apply {
            setImageResource(R.drawable.opta__lineups_red_card_icon)
            visibility = View.VISIBLE
        }
    }

    override fun setShirtNumber(shirtNumber: String) =
        findViewById<TextView>(R.id.opta__player_shirt_tv).setText(shirtNumber)

    override fun setSubOff() {
        findViewById<ImageView>(R.id.opta__player_sub_off_event).visibility = View.VISIBLE
    }

    override fun setSubOn() {
        // Nothing is shown for a player coming on
    }

    override fun setTintColor(color: Int) = LineupsPlayerViewKt.tintPlayer(findViewById(R.id.opta__player_shirt), color)

    override fun setYellowCard() {
        findViewById<ImageView>(R.id.player__booking_event).apply {
            setImageResource(R.drawable.opta__lineups_yellow_card_icon)
            visibility = View.VISIBLE
        }
    }

    /**
     * Markers are hidden and the plain shirt drawable is restored before the presenter runs, so
     * nothing from a previous player stays visible.
     */
    override fun setup(player: Player) {
        findViewById<ImageView>(R.id.player__booking_event).visibility = View.GONE
        findViewById<ImageView>(R.id.opta__player_sub_off_event).visibility = View.GONE
        findViewById<TextView>(R.id.opta__captain_tv).visibility = View.GONE
        findViewById<ImageView>(R.id.opta__player_goal_event).visibility = View.GONE
        // The listener captures this player, replacing any listener set by an earlier setup.
        setOnClickListener { onPlayerClicked?.invoke(player) }
        findViewById<ImageView>(R.id.opta__player_shirt).setImageResource(R.drawable.opta__shirt)
        presenter.setPlayer(player)
    }

    companion object {
        /** A tap on the player, as the shared click listener calls it. */
        @JvmStatic
        fun onPlayerClickHandler(playerView: LineupsPlayerView, player: Player, view: View) {
            // Fires the same callback as the view's own click listener.
            playerView.onPlayerClicked?.invoke(player)
        }
    }
}
