/*
 * Hosts the standings fragment that ICStandings.getStandings returns, built from the three extras
 * getStartIntent writes. When a team is picked, the activity finishes with an intent holding the
 * team and competition ids. The portrait button finishes it without setting a result.
 */
package com.cysanix.opta.footballstandings.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit
import com.cysanix.opta.footballstandings.ICStandings
import com.cysanix.opta.footballstandings.R

class StandingsLandscapeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.opta__activity_standings_landscape)

        // Each extra is forced non-null, so starting the activity without getStartIntent's extras
        // throws here.
        ICStandings.getStandings(
            intent.extras?.getStringArrayList(
                ARG_COMPETITIONS
            )!!,
            intent.extras?.getString(ARG_OPTA_ID)!!,
            intent.extras?.getString(ARG_TEAM_COMPETITION)!!,
        { teamId: String, competitionId: String ->
            val returnIntent = Intent()
            returnIntent.putExtra(STANDINGS_LANDSCAPE_ACTIVITY_RESULT_TEAM_ID, teamId)
            returnIntent.putExtra(STANDINGS_LANDSCAPE_ACTIVITY_RESULT_COMPETITION_ID, competitionId)
            // The caller receives STANDINGS_LANDSCAPE_ACTIVITY_REQUEST_CODE as the result code,
            // with the team and competition id extras.
            setResult(STANDINGS_LANDSCAPE_ACTIVITY_REQUEST_CODE, returnIntent)
            finish()
        }).run {
            supportFragmentManager.commit {
                replace(R.id.fragmentContainer, this@run)
            }
        }

        findViewById<View>(R.id.tablesPortraitButton).setOnClickListener {
            finish()
        }
    }

    companion object {

        private const val ARG_COMPETITIONS = "arg_competitions"
        private const val ARG_OPTA_ID = "arg_opta_id"
        private const val ARG_TEAM_COMPETITION = "arg_competition_id"

        const val STANDINGS_LANDSCAPE_ACTIVITY_REQUEST_CODE = 299
        const val STANDINGS_LANDSCAPE_ACTIVITY_RESULT_TEAM_ID = "team_id"
        const val STANDINGS_LANDSCAPE_ACTIVITY_RESULT_COMPETITION_ID = "comp_id"

        /**
         * The extra keys are the private constants that onCreate reads back.
         */
        fun getStartIntent(
            context: Context,
            competitions: ArrayList<String>,
            optaId: String,
            teamCompetition: String
        ): Intent =
            Intent(context, StandingsLandscapeActivity::class.java).apply {
                putExtra(ARG_COMPETITIONS, competitions)
                putExtra(ARG_OPTA_ID, optaId)
                putExtra(ARG_TEAM_COMPETITION, teamCompetition)
            }
    }
}
