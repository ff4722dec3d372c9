/*
 * Shows a match's lineups in a fragment that puts either a list or a formation child view below
 * home and away buttons and a view toggle. In onViewCreated, button clicks are wired to
 * LineupsViewModel, which answers through live data. The segmented-control nav recolours the two
 * buttons and sends a tracking event. The toggle event picks which child fragment fills the
 * container, and the player list chooses between the empty state and that container. The view
 * model is created in onCreate so that it exists before the view is set up, and the companion's
 * static handlers repeat the inline observers' logic.
 */
package com.cysanix.opta.football.match.lineup.main.master

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ToggleButton

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.button.MaterialButton
import com.belralin.icutils.utils.ui.UIEvent
import com.cysanix.opta.football.core.models.Match
import com.cysanix.opta.football.core.models.Player
import com.cysanix.opta.football.match.ICMatch
import com.cysanix.opta.football.match.R
import com.cysanix.opta.football.match.applyOverrideStyleIfApplicable
import com.cysanix.opta.football.match.common.EmptyStateView
import com.cysanix.opta.football.match.lineup.ICLineups
import com.cysanix.opta.football.match.lineup.main.detail.LineupsFormationFragment
import com.cysanix.opta.football.match.lineup.main.detail.LineupsListFragment

import app.broadcast.ActivityEvent
import app.broadcast.EventRecord
import livedata.observeLiveData

class LineupsFragment : Fragment() {
    /**
     * Fetched once per fragment instance and used only by the two selection handlers to send
     * lineup tracking events.
     */
    private val trackingBroadcaster = ICMatch.Injection.provideTrackingBroadcaster()

    private lateinit var viewModel: LineupsViewModel
    /**
     * Filled by the match observer. onHomeSelected and onAwaySelected read match.id, so a
     * selection that arrives before any match value has been assigned would throw on this
     * uninitialised lateinit property.
     */
    private lateinit var match: Match

    /**
     * Each listener only forwards to the view model, and the visual changes come back through the
     * observers. The ?. call skips a listener when the layout has no such view.
     */
    private fun handleActions() {
        requireView().findViewById<MaterialButton>(R.id.opta__lineup_home_button)?.setOnClickListener {
            viewModel.onHomeClicked()
        }
        requireView().findViewById<MaterialButton>(R.id.opta__lineup_away_button)?.setOnClickListener {
            viewModel.onAwayClicked()
        }
        // The checked state goes to the view model unchanged, and the toggle event it emits
        // decides between list and formation.
        requireView().findViewById<ToggleButton>(R.id.opta__view_toggle)?.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onToggleChecked(isChecked)
        }
    }

    private fun initToggles() {
        // The argument true asks the view model for the home team's name and id, and false for the
        // away team's.
        requireView().findViewById<MaterialButton>(R.id.opta__lineup_home_button)?.apply {
            text = viewModel.getTeamName(true)
            applyOverrideStyleIfApplicable(viewModel.getTeamId(true))
        }
        requireView().findViewById<MaterialButton>(R.id.opta__lineup_away_button)?.apply {
            text = viewModel.getTeamName(false)
            applyOverrideStyleIfApplicable(viewModel.getTeamId(false))
        }
        requireView().findViewById<ToggleButton>(R.id.opta__view_toggle)?.apply {
            // Visibility comes from a boolean resource, so configurations can differ. GONE also
            // removes the toggle's space from the layout.
            visibility = if (resources.getBoolean(R.bool.ic_opta_match_lineups_show_toggle_button)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    private fun initViewModel() {
        // The view model is scoped to this fragment, so the same instance is returned after a
        // configuration change and its live data values are redelivered to the new view.
        viewModel = ViewModelProviders.of(this, ICLineups.Injection.INSTANCE.provideLineupsViewModelFactory()).get(LineupsViewModel::class.java)
    }

    private fun observeMatch() {
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed.
        viewModel.matchLiveData.observeLiveData(viewLifecycleOwner) { match = it }
    }

    /**
     * Mirror image of onHomeSelected: the chosen button gets the selected text and tint colours,
     * the other gets the unselected ones, and then a tracking event names the side.
     */
    private fun onAwaySelected() {
        requireView().findViewById<MaterialButton>(R.id.opta__lineup_home_button)?.apply {
            setTextColor(ContextCompat.getColor(context, R.color.ic_opta_match_lineups_text_unselected_color))
            backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.ic_opta_match_lineups_toggle_unselected_color))
        }
        requireView().findViewById<MaterialButton>(R.id.opta__lineup_away_button)?.apply {
            setTextColor(ContextCompat.getColor(context, R.color.ic_opta_match_lineups_toggle_text_selected_color))
            backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.ic_opta_match_lineups_toggle_selected_color))
        }
        // Sends the match id with "away", so match must already be set when this runs.
        trackingBroadcaster.broadcast(ActivityEvent(EventRecord("Match - Lineup", match.id, "away", 8), null, null))
    }

    private fun onHomeSelected() {
        requireView().findViewById<MaterialButton>(R.id.opta__lineup_home_button)?.apply {
            setTextColor(ContextCompat.getColor(context, R.color.ic_opta_match_lineups_toggle_text_selected_color))
            backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.ic_opta_match_lineups_toggle_selected_color))
        }
        requireView().findViewById<MaterialButton>(R.id.opta__lineup_away_button)?.apply {
            setTextColor(ContextCompat.getColor(context, R.color.ic_opta_match_lineups_text_unselected_color))
            backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.ic_opta_match_lineups_toggle_unselected_color))
        }
        trackingBroadcaster.broadcast(ActivityEvent(EventRecord("Match - Lineup", match.id, "home", 8), null, null))
    }

    private fun observeSegmentedControl() {
        viewModel.segmentedControlNav.observe(viewLifecycleOwner) {
            when(it) {
                SegmentedControlNav.HOME -> onHomeSelected()
                SegmentedControlNav.AWAY -> onAwaySelected()
            }
        }
    }

    private fun observeToggle() {
        // The UIEvent wraps the checked flag. A consume() result of true shows the list, while
        // false or null both show the formation. For example, a normal checked=true event opens
        // LineupsListFragment.
        viewModel.toggleChecked.observe(viewLifecycleOwner, Observer {
            it?.let { uiEvent ->
                if (uiEvent.consume() == true) navigateToList()
                else navigateToFormation()
            }
        })
    }

    private fun observePlayers() {
        viewModel.players.observe(
            viewLifecycleOwner,
            Observer {
                // A null list is handled like an empty one: the empty state view is shown and the
                // child container is hidden.
                if (it.isNullOrEmpty()) {
                    setEmptyState()
                } else {
                    setNormalState()
                }
            }
        )
    }

    private fun setEmptyState() {
        requireView().findViewById<EmptyStateView>(R.id.lineups_empty_state_view)?.visibility = View.VISIBLE
        requireView().findViewById<FrameLayout>(R.id.opta__lineups_fragment_container)?.visibility = View.GONE
    }

    private fun setNormalState() {
        requireView().findViewById<EmptyStateView>(R.id.lineups_empty_state_view)?.visibility = View.GONE
        requireView().findViewById<FrameLayout>(R.id.opta__lineups_fragment_container)?.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.opta__fragment_lineups, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initToggles and the later calls look views up through requireView, which has a view only
        // from onViewCreated on.
        initToggles()
        handleActions()
        observeMatch()
        observeSegmentedControl()
        observeToggle()
        observePlayers()
    }

    private fun navigateToList() {
        // replace removes whichever lineup child is currently in the container, so repeated
        // toggles never stack fragments. A fresh child instance is created each time.
        childFragmentManager.beginTransaction().apply {
            replace(R.id.opta__lineups_fragment_container, LineupsListFragment())
            commit()
        }
    }

    private fun navigateToFormation() {
        childFragmentManager.beginTransaction().apply {
            replace(R.id.opta__lineups_fragment_container, LineupsFormationFragment())
            commit()
        }
    }

    companion object {
        /**
         * Takes no arguments; the fragment's data comes from the injected view model factory, not
         * from a Bundle.
         */
        fun newInstance() = LineupsFragment()

        // The observer bodies above under names, for FragmentEventObserver, FragmentListObserver
        // and FragmentNavObserver (type 0).
        @JvmStatic
        fun handleToggleEvent(fragment: LineupsFragment, event: UIEvent<Boolean>?) {
            event?.let { if (it.consume() == true) fragment.navigateToList() else fragment.navigateToFormation() }
        }

        @JvmStatic
        fun handlePlayersChanged(fragment: LineupsFragment, players: List<Player>?) {
            // Same rule as the inline players observer: a null or empty list shows the empty
            // state.
            if (players.isNullOrEmpty()) fragment.setEmptyState() else fragment.setNormalState()
        }

        @JvmStatic
        fun handleSegmentedNav(fragment: LineupsFragment, nav: SegmentedControlNav?) {
            when (nav) {
                SegmentedControlNav.HOME -> fragment.onHomeSelected()
                SegmentedControlNav.AWAY -> fragment.onAwaySelected()
                // A null nav leaves both buttons unchanged and sends no tracking event.
                null -> {}
            }
        }
    }
}
