/*
 * The list tab of the lineups screen, showing the players as a vertical list or an empty-state
 * view. It takes LineupsViewModel from its parent fragment, so it shares the home/away toggle with
 * its sibling tabs. Once the view exists, the list is configured and then each toggle change asks
 * the view model for players again. An empty result shows the empty state, and anything else is
 * handed to the adapter.
 */
package com.cysanix.opta.football.match.lineup.main.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cysanix.opta.football.core.models.Player
import com.cysanix.opta.football.match.R
import com.cysanix.opta.football.match.common.EmptyStateView
import com.cysanix.opta.football.match.lineup.main.master.LineupsViewModel
import com.cysanix.opta.football.players.PlayersRecyclerViewAdapter

class LineupsListFragment : Fragment() {

    private lateinit var viewModel: LineupsViewModel

    private val adapter: PlayersRecyclerViewAdapter by lazy {
        PlayersRecyclerViewAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Same shared-scope lookup as the formation tab; requireNotNull throws if this fragment
        // has no parent.
        viewModel = ViewModelProviders.of(requireNotNull(parentFragment)).get(LineupsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.opta__lineups, container, false)
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        // The adapter is attached before observing, so the first emitted toggle value already has
        // a list to fill.
        initRecyclerView()
        observeSegmentedControl()
    }

    private fun initRecyclerView() {
        view!!.findViewById<RecyclerView>(R.id.opta__recycler).apply {
            layoutManager = LinearLayoutManager(context)
            visibility = View.VISIBLE
            this.adapter = this@LineupsListFragment.adapter
        }
    }

    private fun observeSegmentedControl() {
        // The emitted value is ignored; each change calls getPlayers with its default arguments,
        // which must match the current selection.
        viewModel.segmentedControlNav.observe(viewLifecycleOwner, Observer {
            val players = viewModel.getPlayers()

            // An empty list shows the empty-state view instead of an empty RecyclerView.
            if (players.isNotEmpty()) {
                setNormalState(players)
            } else {
                setEmptyState()
            }
        })
    }

    private fun setEmptyState() {
        // Each state sets both views explicitly, so switching back and forth between teams always
        // leaves exactly one of them visible.
        view!!.findViewById<EmptyStateView>(R.id.opta__lineups_empty_state_view)
                .visibility = View.VISIBLE

        view!!.findViewById<RecyclerView>(R.id.opta__recycler).apply {
            visibility = View.GONE
        }
    }

    private fun setNormalState(players: List<Player>) {
        view!!.findViewById<EmptyStateView>(R.id.opta__lineups_empty_state_view)
                .visibility = View.GONE
        view!!.findViewById<RecyclerView>(R.id.opta__recycler).visibility = View.VISIBLE

        // Players are passed on only in the non-empty case, so the adapter keeps its previous list
        // while the empty state is shown.
        adapter.setPlayers(players)
    }
}
