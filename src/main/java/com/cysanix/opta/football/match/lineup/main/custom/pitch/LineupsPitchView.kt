/*
 * Shows a football pitch with one formation layout per team laid over it. setup passes the lineup
 * data to a presenter that is created on first use. setHomeFormation and setAwayFormation each
 * fill a ViewStub with the given layout resource and then place the players according to the
 * formation code. updateFormation then shows one side and hides the other.
 */
package com.cysanix.opta.football.match.lineup.main.custom.pitch

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cysanix.opta.football.core.models.Player
import com.cysanix.opta.football.match.R
import com.cysanix.opta.football.match.lineup.data.LineupsPitchRepository

class LineupsPitchView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ILineupsPitchView {

    /**
     * Each stays null until its team's formation has been inflated, so updateFormation uses safe
     * calls.
     */
    private var homeFormationView: View? = null
    private var awayFormationView: View? = null

    /**
     * Created lazily, so the presenter gets this view only when setup first runs, after init has
     * inflated the pitch layout.
     */
    private val presenter by lazy {
        LineupsPitchPresenter(this, LineupsPitchRepository())
    }

    init {
        // Passing this as the root attaches the pitch layout's children, including both formation
        // stubs, directly to this view.
        inflate(context, R.layout.opta__layout_pitch_view, this)

        findViewById<ImageView>(R.id.opta__pitch_iv).setImageResource(R.drawable.opta__pitch)
    }

    override fun setAwayFormation(formationLayout: Int, formation: String?, awayPlayers: List<Player>) {
        // A ViewStub leaves the hierarchy once inflated, so a second call would find no stub here;
        // each team's formation can be set only once per view.
        val stub = findViewById<ViewStub>(R.id.opta__away_formation_stub)
        stub.layoutResource = formationLayout
        // inflate returns the layout that replaced the stub, and that layout is what the
        // player-placement step fills.
        awayFormationView = stub.inflate()
        setFormation(awayFormationView, formation, awayPlayers)
    }

    override fun setHomeFormation(formationLayout: Int, formation: String?, homePlayers: List<Player>) {
        val stub = findViewById<ViewStub>(R.id.opta__home_formation_stub)
        stub.layoutResource = formationLayout
        homeFormationView = stub.inflate()
        setFormation(homeFormationView, formation, homePlayers)
    }

    private fun setFormation(formationView: View?, formation: String?, awayPlayers: List<Player>) {
        with(LineupsPitchViewExtension) {
            // The same mapping serves both teams; a null or unlisted code matches no branch and
            // leaves the inflated layout unfilled.
            when(formation) {
                "343" -> set343(formationView, awayPlayers)
                "352" -> set352(formationView, awayPlayers)
                "433" -> set433(formationView, awayPlayers)
                "442" -> set442(formationView, awayPlayers)
                "451" -> set451(formationView, awayPlayers)
                "532" -> set532(formationView, awayPlayers)
                "541" -> set541(formationView, awayPlayers)
                "3142" -> set3142(formationView, awayPlayers)
                "3241" -> set3241(formationView, awayPlayers)
                "3331" -> set3331(formationView, awayPlayers)
                "3412" -> set3412(formationView, awayPlayers)
                "3421" -> set3421(formationView, awayPlayers)
                "343d" -> set343d(formationView, awayPlayers)
                "3511" -> set3511(formationView, awayPlayers)
                "4132" -> set4132(formationView, awayPlayers)
                "4141" -> set4141(formationView, awayPlayers)
                "4222" -> set4222(formationView, awayPlayers)
                "4231" -> set4231(formationView, awayPlayers)
                "4240" -> set4240(formationView, awayPlayers)
                "4312" -> set4312(formationView, awayPlayers)
                "4321" -> set4321(formationView, awayPlayers)
                "4411" -> set4411(formationView, awayPlayers)
                "41212" -> set41212(formationView, awayPlayers)
            }
        }
    }

    override fun setup(homeFormation: String?, homePlayers: List<Player>, awayFormation: String?, awayPlayers: List<Player>) {
        presenter.setup(homeFormation, homePlayers, awayFormation, awayPlayers)
    }

    override fun updateFormation(showHomeTeam: Boolean) {
        // INVISIBLE rather than GONE keeps the hidden team's space reserved, so the pitch layout
        // does not shift when switching.
        homeFormationView?.visibility = if (showHomeTeam) View.VISIBLE else View.INVISIBLE
        awayFormationView?.visibility = if (showHomeTeam) View.INVISIBLE else View.VISIBLE
    }
}
