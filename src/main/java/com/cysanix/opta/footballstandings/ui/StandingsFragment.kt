/*
 * Tabbed pager of league tables, with one tab per competition id passed in, each holding a
 * StandingFragment. onCreate copies the arguments into fields, and getTabs maps them to tabs.
 * setupPager then opens the team's own competition and attaches tracking listeners to the pager.
 * Screen tracking from the base class does nothing here.
 */
package com.cysanix.opta.footballstandings.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.broadcast.EventRecord
import ads.bridge.TrackingState
import com.google.android.material.tabs.TabLayout
import com.cysanix.opta.football.core.Competition
import tracker.AttachChangeTracker
import tracker.PageChangeTracker

class StandingsFragment : PagerFragment() {

    lateinit var competitions: ArrayList<String>
    lateinit var optaId: String
    lateinit var teamCompetition: String

    var onTeamClicked: ((String, String) -> Unit)? = null
    var showMovement: Boolean = true

    override fun getScreenName() = "Standings"

    /**
     * Each id is parsed as an Int, so a non-numeric id throws, and requireNotNull throws when
     * fromId gives no competition or no name. Only the tab whose id equals teamCompetition shows
     * the header: for ["3","5"] with "5", the second page does.
     */
    override fun getTabs(): Array<Triple<String, String, Fragment>> = competitions
        .map { Competition.fromId(it.toInt()) }
        .map { competition ->
            Triple(
                competition?.id.toString(),
                requireNotNull(competition?.fullName),
                StandingFragment.newInstance(
                    competition?.id.toString(),
                    optaId,
                    false,
                    competition?.id.toString() == teamCompetition,
                    onTeamClicked,
                    showMovement
                )
            )
        }.toTypedArray()

    override fun tabMode(): Int {
        return TabLayout.MODE_SCROLLABLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lateinit fields are set only when arguments exist; without them the first read in
        // getTabs throws.
        arguments?.run {
            competitions = requireNotNull(getStringArrayList(ARG_COMPETITIONS))
            optaId = requireNotNull(getString(ARG_OPTA_ID))
            teamCompetition = requireNotNull(getString(ARG_TEAM_COMPETITION))
            showMovement = getBoolean(ARG_SHOW_MOVEMENT)
        }
    }

    override fun setupPager() {
        super.setupPager()

        // Show the correct tab
        val tabCompetition = requireNotNull(
            tabLayout.getTabAt(competitions.indexOf(teamCompetition))
                ?: tabLayout.getTabAt(0)
        )
        tabCompetition.select()
        // Called directly because select() on the tab already chosen by setupWithViewPager only
        // fires onTabReselected, which would leave it unstyled.
        onTabSelected(tabCompetition)

        // tracking
        viewPager.apply {
            // getTabs runs again, building fresh page fragments that are read only for ids and
            // titles; tracking starts at the selected position.
            val trackingState = TrackingState(getTabs().map { tuple ->
                EventRecord("League Tables", tuple.first, tuple.second, 8)
            }, this@StandingsFragment.activity, tabCompetition.position)
            this.addOnPageChangeListener(PageChangeTracker(trackingState))
            this.addOnAttachStateChangeListener(AttachChangeTracker(trackingState))
        }
    }

    override fun trackScreen() {
        // Screen is not tracked
    }

    companion object {

        private const val ARG_COMPETITIONS = "arg_competitions"
        private const val ARG_OPTA_ID = "arg_opta_id"
        private const val ARG_TEAM_COMPETITION = "arg_competition_id"
        private const val ARG_SHOW_MOVEMENT = "arg_show_movement"

        fun newInstance(
            competitions: ArrayList<String>, optaId: String, teamCompetition: String,
            onTeamClicked: ((String, String) -> Unit)?, showMovement: Boolean
        ): StandingsFragment {
            val fragment = StandingsFragment()
            fragment.onTeamClicked = onTeamClicked
            val args = Bundle()
            args.putStringArrayList(ARG_COMPETITIONS, competitions)
            args.putString(ARG_OPTA_ID, optaId)
            args.putString(ARG_TEAM_COMPETITION, teamCompetition)
            args.putBoolean(ARG_SHOW_MOVEMENT, showMovement)
            fragment.arguments = args
            return fragment
        }
    }
}
