/*
 * Base fragment for a tabbed pager: it inflates a layout holding a ViewPager and a TabLayout,
 * fills the pager with the tabs a subclass supplies, and restyles tab titles as they are selected.
 * Once the view exists, setupPager builds the adapter from getTabs, links the TabLayout to the
 * pager, applies tabMode and gives each tab a custom text view. trackScreen then runs, and it runs
 * again on every page change. A subclass overriding setupPager must call super first, because the
 * adapter and tabs only exist after that call.
 */
package com.cysanix.opta.footballstandings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.cysanix.opta.footballstandings.R

abstract class PagerFragment : Fragment(), TabLayout.OnTabSelectedListener {

    /**
     * Both views are looked up on every access, so they can only be read while the fragment has a
     * view; requireView throws otherwise.
     */
    internal val viewPager: ViewPager get() = requireView().findViewById(R.id.viewPager)
    internal val tabLayout: TabLayout get() = requireView().findViewById(R.id.tabLayout)

    /**
     * Each Triple is (id, page title, page fragment); the adapter uses the second and third and
     * ignores the first.
     */
    abstract fun getTabs(): Array<Triple<String, String, Fragment>>

    abstract fun tabMode(): Int

    abstract fun trackScreen()

    abstract fun getScreenName(): String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.opta__fragment_pager, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupPager()

        trackScreen()
    }

    internal open fun setupPager() {
        viewPager.adapter =
            PagerAdapter(
                childFragmentManager,
                getTabs()
            )
        // Linking selects the current page's tab before this fragment's listener is added, so that
        // first selection never reaches onTabSelected.
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.addOnTabSelectedListener(this)

        // Handle tab mode
        val mode = tabMode()
        tabLayout.tabMode = mode
        // The mode is read back from the TabLayout; only fixed tabs get a parent-wide layout,
        // while other modes keep the layout's own params.
        if (tabLayout.tabMode == TabLayout.MODE_FIXED) {
            val layoutParams =
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
            tabLayout.layoutParams = layoutParams
        }

        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                trackScreen()
            }
        })

        // Setup custom tab layout
        for (index in 0 until (viewPager.adapter as PagerAdapter).count) {
            tabLayout.getTabAt(index)?.let {
                it.setCustomView(R.layout.opta__layout_tab_text)
                it.text = (viewPager.adapter as PagerAdapter).getPageTitle(index)
            }
        }
    }

    /**
     * Only the tab's look changes here; the listener added by setupWithViewPager switches the
     * page.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        // Change background of tab title label
        tab.customView?.setBackgroundColor(
            requireContext()
                .getColor(R.color.ic_opta_tab_selected_background_color)
        )

        // Change appearance of tab title
        tab.customView?.findViewById<TextView>(android.R.id.text1)?.apply {
            typeface = ResourcesCompat.getFont(context, R.font.ic_opta_tabs_alternate_font_path)
            setTextColor(
                requireContext()
                    .getColor(R.color.ic_opta_tab_selected_text_color)
            )
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        // Change background of tab title label
        tab.customView?.setBackgroundColor(
            requireContext()
                .getColor(R.color.ic_opta_tab_default_background_color)
        )

        // Change appearance of tab title
        tab.customView?.findViewById<TextView>(android.R.id.text1)?.apply {
            typeface = ResourcesCompat.getFont(context, R.font.ic_opta_tabs_default_font_path)
            setTextColor(
                requireContext()
                    .getColor(R.color.ic_opta_tab_default_text_color)
            )
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    /**
     * Pages are returned from the tabs array as they are, and count and titles come from the same
     * array, so positions match the tab order.
     */
    inner class PagerAdapter(
        fm: FragmentManager,
        private val tabs: Array<Triple<String, String, Fragment>>
    ) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return tabs[position].third
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return tabs[position].second
        }

        override fun getCount(): Int {
            return tabs.size
        }
    }
}
