/*
 * Hosts a ViewPager of match sub-sections with one page for each supported tab passed in the
 * arguments, plus a TabLayout whose custom tab views are restyled as the selection changes.
 * newInstance stores the match id and the tab list in the arguments. onCreate builds the view
 * model from that id, and onViewCreated reports the current screen and then wires up the pager.
 * getTabs maps each supported tab to a title and a new fragment, and both the adapter and
 * trackScreen use it. trackScreen chooses the view model's tracking call by the type of fragment
 * at the pager's current position, and it runs again on every page change.
 */
package com.cysanix.opta.football.match.main.ui.master

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.cysanix.opta.football.match.ICMatch
import com.cysanix.opta.football.match.ICMatchTab
import com.cysanix.opta.football.match.R
import com.cysanix.opta.football.match.main.ui.detail.MatchCommentaryFragment
import com.cysanix.opta.football.match.main.ui.detail.MatchEventsFragment
import com.cysanix.opta.football.match.main.ui.detail.MatchLineupsFragment
import com.cysanix.opta.football.match.main.ui.detail.MatchStatsFragment

/**
 * Master match fragment that houses the tabs for the specific sub sections
 */
class GarreMexFragment : Fragment(), TabLayout.OnTabSelectedListener {
    /**
     * Read on first use; requireNotNull throws if the id is missing, so the fragment has to be
     * created with one, as newInstance does.
     */
    private val matchIdDelegate = lazy { requireNotNull(arguments?.getString(ARG_MATCH_ID)) }
    /**
     * Falls back to an empty list when no tabs were passed, which leaves the pager with no pages.
     */
    private val supportedTabsDelegate = lazy { arguments?.getParcelableArrayList<ICMatchTab>(ARG_SUPPORTED_TABS) ?: listOf<ICMatchTab>() }
    private lateinit var viewModel: GarreMexViewModel

    override fun onTabReselected(tab: TabLayout.Tab) {}

    /**
     * Applies the selected background, the alternate font and the selected text colour; the ?. and
     * as? checks leave tabs that lack a custom view or a text1 TextView untouched.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        tab.customView?.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.ic_opta_tab_selected_background_color)
        )

        (tab.customView?.findViewById(android.R.id.text1) as? TextView)?.let {
            it.typeface = ResourcesCompat.getFont(it.context, R.font.ic_opta_tabs_alternate_font_path)

            it.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.ic_opta_tab_selected_text_color)
            )
        }
    }

    /**
     * Undoes onTabSelected with the default background, font and text colour.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.customView?.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.ic_opta_tab_default_background_color)
        )

        (tab.customView?.findViewById(android.R.id.text1) as? TextView)?.let {
            it.typeface = ResourcesCompat.getFont(it.context, R.font.ic_opta_tabs_default_font_path)

            it.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.ic_opta_tab_default_text_color)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment and built from a factory that takes the match id; this is also
        // the first read of the lazy matchId.
        viewModel = ViewModelProviders.of(
            this,
            ICMatch.Injection.provideGarreMexViewModelFactory(matchId)
        ).get(GarreMexViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.opta__fragment_match_centre, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        trackScreen()
        setupPager()
    }

    /**
     * Keeps the order of supportedTabs and drops any tab other than these four, so [STATS, other,
     * EVENTS] gives two pages with STATS at position 0. Every call creates new fragment instances.
     */
    private fun getTabs(): Array<Pair<String, Fragment>> {
        return supportedTabs.mapNotNull {
            when (it) {
                ICMatchTab.EVENTS -> Pair(resources.getString(R.string.ic_opta_match_tab_events_title), MatchEventsFragment())
                ICMatchTab.COMMENTARY -> Pair(resources.getString(R.string.ic_opta_match_tab_commentary_title), MatchCommentaryFragment())
                ICMatchTab.LINEUPS -> Pair(resources.getString(R.string.ic_opta_match_tab_lineups_title), MatchLineupsFragment())
                ICMatchTab.STATS -> Pair(resources.getString(R.string.ic_opta_match_tab_stats_title), MatchStatsFragment())
                else -> null
            }
        }.toTypedArray()
    }

    private fun setupPager() {
        viewPager.adapter = PagerAdapter(childFragmentManager, getTabs())
        // Creates one tab per adapter page, and the loop below then restyles those tabs.
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.addOnTabSelectedListener(this)
        // Taps and swipes both change the page, so this reports every page change after the first
        // screen, which onViewCreated reports.
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                trackScreen()
            }
        })

        // Sets the custom layout that the selection listeners style, and sets the title again so
        // the new view shows it. Tab 0 is styled directly because the listener only reacts to
        // later selection changes.
        repeat((viewPager.adapter as PagerAdapter).count) { index ->
            tabLayout.getTabAt(index)?.let { tab ->
                tab.setCustomView(R.layout.opta__layout_tab_text)
                tab.text = (viewPager.adapter as PagerAdapter).getPageTitle(index)
                if (index == 0) {
                    onTabSelected(tab)
                }
            }
        }
    }

    fun trackScreen() {
        // Uses the same order as the adapter, so currentItem indexes the matching entry; with no
        // pages getOrNull returns null, no branch matches, and nothing is tracked.
        val event = getTabs().getOrNull(viewPager.currentItem)?.second

        when {
            event is MatchEventsFragment -> viewModel.trackEvents()
            event is MatchCommentaryFragment -> viewModel.trackCommentary()
            event is MatchLineupsFragment -> viewModel.trackLineups()
            event is MatchStatsFragment -> viewModel.trackStats()
        }
    }

    /**
     * Serves pages from the fixed array built by getTabs, and each position indexes that array
     * directly.
     */
    inner class PagerAdapter(fm: FragmentManager, private val tabs: Array<Pair<String, Fragment>>): FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment = this.tabs[position].second

        override fun getPageTitle(position: Int): CharSequence? {
            return this.tabs[position].first
        }

        override fun getCount(): Int = this.tabs.size
    }

    private val matchId
        get() = matchIdDelegate.value

    /**
     * Looked up on every access through requireView, so this and tabLayout throw if used while the
     * fragment has no view.
     */
    private val viewPager get() = requireView().findViewById<ViewPager>(R.id.viewPager)

    private val tabLayout get() = requireView().findViewById<TabLayout>(R.id.tabLayout)

    private val supportedTabs
        get() = supportedTabsDelegate.value

    companion object {
        private const val ARG_MATCH_ID = "ARG_MATCH_ID"
        private const val ARG_SUPPORTED_TABS = "ARG_SUPPORTED_TABS"

        /**
         * Packs the id and a copy of the tab list into the arguments, which Android restores if it
         * recreates the fragment.
         */
        fun newInstance(
            matchId: String,
            supportedTabs: List<ICMatchTab>
        ): GarreMexFragment {
            val fragment = GarreMexFragment()
            val arguments = Bundle()

            arguments.putString(ARG_MATCH_ID, matchId)
            arguments.putSerializable(ARG_SUPPORTED_TABS, ArrayList(supportedTabs))

            fragment.arguments = arguments
            return fragment
        }
    }
}
