package tabconfig

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import garremex.GarreMexFragment2

/**
 * Names each tab after the match tab the pager shows at its position.
 */
class TabTitleStrategy(private val adapter: GarreMexFragment2.TabPagerAdapter) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(adapter.tabs[position].title)
    }
}
