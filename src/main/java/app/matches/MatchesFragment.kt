/*
 * Shows matches as pager tabs. onViewCreated reads the team and competition ids from the
 * arguments, seeds the view model's state with an Opta fixtures tab and a non-Opta tab, and then
 * observes that state through MatchesLoadedHandler. TabsAdapter builds the fragment for each tab,
 * and execute jumps back to the first tab.
 */
package app.matches

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.di.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.binding.MatchesBinding
import app.fixtures2.FixturesFragment
import livedata.observeLiveData
import app.main.handlers.ActionCallback
import app.matchtabs.MatchItem
import com.belralin.icutils.utils.ui.FragmentViewBindingDelegate
import com.cysanix.opta.football.core.models.Match
import com.cysanix.opta.football.fixtures.ICFixtures
import uk.co.tallevel.fli.birmingham.R
import uk.co.tallevel.fli.birmingham.features.matches.MatchesViewModel

class MatchesFragment : BaseHiltFragment(), ActionCallback {
    var binding: MatchesBinding by FragmentViewBindingDelegate(this, MatchesBinding::bind)
    val viewModel: MatchesViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflating with a null parent drops the container's layout params. The binding is
        // assigned here so that onViewCreated can use it.
        binding = MatchesBinding.bind(inflater.inflate(R.layout.fragment_matches, null, false))
        return binding.rootView
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Both ids are required. A missing TEAM_ID or COMP_ID throws IllegalArgumentException when
        // the view is created.
        val teamId = requireNotNull(arguments?.getString("TEAM_ID"))
        val competitionId = requireNotNull(arguments?.getString("COMP_ID"))
        val nonOptaClientId = viewModel.clientId

        // Replaces only the items of the current state. state.value must already be non-null. The
        // Opta tab comes first, which is the position execute selects.
        viewModel.mutableState.value =
            requireNotNull(viewModel.state.value).copy(
                items =
                    listOf(
                        MatchItem.OptaFixtures(teamId, competitionId),
                        MatchItem.NonOpta(nonOptaClientId),
                    ),
            )

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed.
        viewModel.state.observeLiveData(
            viewLifecycleOwner,
            MatchesLoadedHandler(this)::invoke,
        )
    }

    override fun execute() {
        // Skips the pager when the fragment is not visible.
        if (isVisible) {
            binding.pager.setCurrentItem(0)
        }
    }

    /**
     * The order of tabs sets the pager positions.
     */
    class TabsAdapter(
        val tabs: List<MatchItem>,
        private val onMatchClick: (Match) -> Unit,
        fragment: Fragment,
    ) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = tabs.size

        /**
         * Opta tabs get the ICFixtures fragment wired to onMatchClick. Non-Opta tabs get a
         * FixturesFragment configured only through its arguments bundle.
         */
        override fun createFragment(position: Int): Fragment {
            return when (val tab = tabs[position]) {
                is MatchItem.OptaFixtures -> {
                    ICFixtures.getFixtures(tab.teamId, tab.competitionId, { onMatchClick(it) })
                }
                is MatchItem.NonOpta -> {
                    FixturesFragment().apply {
                        arguments =
                            bundleOf(
                                "ARG_CLIENT_ID" to tab.clientId,
                                "ARG_LAYOUT_ID" to R.layout.non_opta_fixture_default_item_v3,
                            )
                    }
                }
            }
        }
    }

    companion object
}
