/*
 * The formation tab of the lineups screen: a pitch showing both teams' formations and a
 * three-column grid of substitutes. It shares LineupsViewModel with its parent fragment and its
 * siblings. After the view is created, it fills the pitch with both sides, then reacts to each
 * change of the home/away toggle. Each change switches the side the pitch shows and reloads the
 * substitutes list.
 */
package com.cysanix.opta.football.match.lineup.main.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cysanix.opta.football.match.R
import com.cysanix.opta.football.match.lineup.main.custom.pitch.LineupsPitchView
import com.cysanix.opta.football.match.lineup.main.master.LineupsViewModel
import com.cysanix.opta.football.match.lineup.main.master.SegmentedControlNav

class LineupsFormationFragment : Fragment() {

    /**
     * Assigned in onCreate, which always runs before the view callbacks that read it.
     */
    private lateinit var viewModel: LineupsViewModel

    private val adapter: LineupsFormationSubsAdapter by lazy { LineupsFormationSubsAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to the parent fragment so sibling tabs share one instance; requireNotNull throws
        // if this fragment is not nested.
        viewModel = ViewModelProviders.of(requireNotNull(parentFragment)).get(LineupsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.opta__fragment_lineups_formation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // LiveData delivers only once the view lifecycle starts, after onViewCreated returns, so
        // the pitch and grid are set up before the first update.
        observeToggleSelection()

        initPitchView()
        initRecyclerView()
    }

    private fun initPitchView() {
        // The pitch receives both sides at once; later toggle changes only call updateFormation to
        // choose a side.
        view!!.findViewById<LineupsPitchView>(R.id.opta__pitch_view).setup(
            viewModel.getFormation(true),
            viewModel.getPlayers(isHome = true, isFormationMode = true),
            viewModel.getFormation(false),
            viewModel.getPlayers(isHome = false, isFormationMode = true)
        )
    }

    private fun initRecyclerView() = view!!.findViewById<RecyclerView>(R.id.opta__lineups_formation_rv).let {
        it.adapter = adapter
        // Substitutes are laid out three per row.
        it.layoutManager = GridLayoutManager(it.context, 3)
        // Nested scrolling is turned off, so scrolling is left to an enclosing scroll container.
        it.isNestedScrollingEnabled = false
    }

    private fun observeToggleSelection() {
        viewModel.segmentedControlNav.observe(viewLifecycleOwner, this::updateForSelection)
    }

    private fun updateForSelection(toggle: SegmentedControlNav) {
        // Reads the LiveData's current value instead of the toggle argument; any value other than
        // HOME shows the away side.
        view!!.findViewById<LineupsPitchView>(R.id.opta__pitch_view).updateFormation(
            viewModel.segmentedControlNav.value == SegmentedControlNav.HOME
        )

        // The substitutes are fetched again on every toggle change.
        adapter.setSubstitutions(viewModel.getSubs())
    }

    companion object {
        /** A home/away toggle change, as the forwarding observer calls it. */
        @JvmStatic
        fun onSegmentSelectionChanged(fragment: LineupsFormationFragment, toggle: SegmentedControlNav) = fragment.updateForSelection(toggle)
    }
}
