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

    private var homeFormationView: View? = null
    private var awayFormationView: View? = null

    /**
     * The presenter is built lazily on the first setup() call, after init has inflated the pitch
     * layout.
     */
    private val presenter by lazy {
        LineupsPitchPresenter(this, LineupsPitchRepository())
    }

    init {
        inflate(context, R.layout.opta__layout_pitch_view, this)

        findViewById<ImageView>(R.id.opta__pitch_iv).setImageResource(R.drawable.opta__pitch)
    }

    override fun setAwayFormation(formationLayout: Int, formation: String?, awayPlayers: List<Player>) {
        val stub = findViewById<ViewStub>(R.id.opta__away_formation_stub)
        stub.layoutResource = formationLayout
        // ViewStub.inflate() replaces the stub with the inflated layout, so a second call finds no
        // stub and fails. Each team's formation can be set only once per view instance.
        awayFormationView = stub.inflate()
        setFormation(awayFormationView, formation, awayPlayers)
    }

    override fun setHomeFormation(formationLayout: Int, formation: String?, homePlayers: List<Player>) {
        // This lookup returns the stub only until it has been inflated.
        val stub = findViewById<ViewStub>(R.id.opta__home_formation_stub)
        stub.layoutResource = formationLayout
        homeFormationView = stub.inflate()
        setFormation(homeFormationView, formation, homePlayers)
    }

    private fun setFormation(formationView: View?, formation: String?, awayPlayers: List<Player>) {
        with(LineupsPitchViewExtension) {
            // Matching is exact. A null or unlisted formation leaves the inflated layout without
            // any players filled in.
            when(formation) {
                "343" -> formationView?.set343(awayPlayers)
                "352" -> formationView?.set352(awayPlayers)
                "433" -> formationView?.set433(awayPlayers)
                "442" -> formationView?.set442(awayPlayers)
                "451" -> formationView?.set451(awayPlayers)
                "532" -> formationView?.set532(awayPlayers)
                "541" -> formationView?.set541(awayPlayers)
                "3142" -> formationView?.set3142(awayPlayers)
                "3241" -> formationView?.set3241(awayPlayers)
                "3331" -> formationView?.set3331(awayPlayers)
                "3412" -> formationView?.set3412(awayPlayers)
                "3421" -> formationView?.set3421(awayPlayers)
                "343d" -> formationView?.set343d(awayPlayers)
                "3511" -> formationView?.set3511(awayPlayers)
                "4132" -> formationView?.set4132(awayPlayers)
                "4141" -> formationView?.set4141(awayPlayers)
                "4222" -> formationView?.set4222(awayPlayers)
                "4231" -> formationView?.set4231(awayPlayers)
                "4240" -> formationView?.set4240(awayPlayers)
                "4312" -> formationView?.set4312(awayPlayers)
                "4321" -> formationView?.set4321(awayPlayers)
                "4411" -> formationView?.set4411(awayPlayers)
                "41212" -> formationView?.set41212(awayPlayers)
            }
        }
    }

    override fun setup(homeFormation: String?, homePlayers: List<Player>, awayFormation: String?, awayPlayers: List<Player>) {
        presenter.setup(homeFormation, homePlayers, awayFormation, awayPlayers)
    }

    override fun updateFormation(showHomeTeam: Boolean) {
        // Exactly one team is shown. INVISIBLE rather than GONE keeps the hidden layout's space,
        // so the pitch does not reflow when switching. A side whose stub has not been inflated yet
        // is skipped.
        homeFormationView?.visibility = if (showHomeTeam) View.VISIBLE else View.INVISIBLE
        awayFormationView?.visibility = if (showHomeTeam) View.INVISIBLE else View.VISIBLE
    }
}
