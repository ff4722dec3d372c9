/*
 * Shows one competition's table. It reads a competition id, a team id and three flags from its
 * arguments, shows the team header only when asked, and turns a tapped table row into a callback
 * carrying both the team id and the competition id.
 */
package com.cysanix.opta.footballstandings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cysanix.opta.footballstandings.R

internal class StandingFragment: Fragment() {

    /**
     * Held only in memory, not in the arguments bundle, so an instance not built by newInstance
     * has no callback and taps do nothing.
     */
    var onTeamClicked: ((String, String) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.opta__fragment_standing, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments the views stay unset; a missing id makes requireNotNull throw, while a
        // missing flag reads as false.
        arguments?.run {
            val competitionId = requireNotNull(getString(ARG_COMPETITION))
            val optaId = requireNotNull(getString(ARG_OPTA_ID))
            val preview = getBoolean(ARG_PREVIEW)
            val showHeader = getBoolean(ARG_SHOW_HEADER)
            val showMovement = getBoolean(ARG_SHOW_MOVEMENT)

            view.findViewById<TeamStandingView>(R.id.team_standing_view)?.apply {
                if (showHeader) {
                    this.visibility = View.VISIBLE
                    setup(competitionId, optaId)
                } else {
                    this.visibility = View.GONE
                }
            }

            view.findViewById<StandingsView>(R.id.standings_view)?.apply {
                this.setup(competitionId, optaId, preview, showMovement)
                // The table reports only the team id; this page's competition is added here, e.g.
                // team "12" on competition "5" invokes onTeamClicked("12", "5").
                this.onClick = { teamId ->
                    onTeamClicked?.invoke(teamId, competitionId)
                }
            }
        }
    }

    companion object {

        private const val ARG_COMPETITION = "arg_competition"
        private const val ARG_OPTA_ID = "arg_opta_id"
        private const val ARG_PREVIEW = "arg_preview"
        private const val ARG_SHOW_HEADER = "arg_show_header"
        private const val ARG_SHOW_MOVEMENT = "arg_show_movement"

        fun newInstance(competitionId: String, teamId: String, preview: Boolean, showHeader: Boolean, onTeamClicked: ((String, String) -> Unit)?, showMovement: Boolean): StandingFragment {
            val fragment = StandingFragment()
            fragment.onTeamClicked = onTeamClicked
            val args = Bundle()
            args.putString(ARG_COMPETITION, competitionId)
            args.putString(ARG_OPTA_ID, teamId)
            args.putBoolean(ARG_PREVIEW, preview)
            args.putBoolean(ARG_SHOW_HEADER, showHeader)
            args.putBoolean(ARG_SHOW_MOVEMENT, showMovement)
            fragment.arguments = args
            return fragment
        }
    }
}
