/*
 * Gives each tab the title of the adapter's tab at the same position, as TabLayoutMediator calls
 * back once per page.
 */
package app.matches;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class TabTitleConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final MatchesFragment.TabsAdapter pagerAdapter;

    public TabTitleConfigurator(MatchesFragment.TabsAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // get throws if getTabs() holds fewer entries than the pager has pages.
        tab.setText(this.pagerAdapter.getTabs().get(position).getTitle());
    }
}
