/*
 * View-state observer for GarreMexFragment2 that rebuilds the pager with a new TabPagerAdapter for
 * each state's tab list. It registers screen tracking for every tab with the match id, and
 * attaches a TabLayoutMediator whose titles come from TabTitleStrategy. It runs on every emitted
 * state and reads the fragment's binding, so the view must exist.
 */
package garremex;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.collections.CollectionsKt;

import com.google.android.material.tabs.TabLayoutMediator;
import com.cysanix.tracker.core.ViewPagerScreenTrackerKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import matchtabs.MatchTab;

import tabconfig.TabTitleStrategy;

import app.broadcast.EventRecord;

import uk.co.tallevel.fli.birmingham.features.match.master.GarreMexViewModel;

public final class TabSetupAction extends Lambda implements Function1 {
    public final GarreMexFragment2 fragment;

    public TabSetupAction(GarreMexFragment2 fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object param1Object) {
        GarreMexViewModel.ViewState it = (GarreMexViewModel.ViewState) param1Object;
        Intrinsics.checkNotNullParameter(it, "it");
        GarreMexFragment2 fragment = this.fragment;
        GarreMexFragment2.Companion companion = GarreMexFragment2.Companion;
        Objects.requireNonNull(fragment);
        List<MatchTab> tabs = it.items;
        GarreMexFragment2.TabPagerAdapter adapter = new GarreMexFragment2.TabPagerAdapter(tabs, fragment);
        ViewPager2 pager = fragment.getBinding6().pager;
        pager.setAdapter(adapter);
        // Keeps every other page alive: four tabs give a limit of 3, while one or zero tabs use
        // the default limit.
        pager.setOffscreenPageLimit(tabs.size() > 1 ? tabs.size() - 1 : ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        if (!tabs.isEmpty()) {
            // Presized from the tab list's size; the whole tracking step is skipped for an empty
            // list.
            ArrayList records = new ArrayList(CollectionsKt.collectionSizeOrDefault(tabs, 10));
            Iterator<MatchTab> iterator = tabs.iterator();

            while(iterator.hasNext()) {
                MatchTab tabItem = iterator.next();
                // One record per tab, in tab order, with the tab's screen name and the fragment's
                // match id; the remaining two arguments are fixed.
                records.add(new EventRecord(tabItem.screenName, (String) fragment.matchId.getValue(), null, 12));
            }
            ViewPagerScreenTrackerKt.track(pager, records, fragment);
        }
        TabTitleStrategy strategy = new TabTitleStrategy(adapter);
        // A new mediator is attached on every emission, linking the tab strip to the same pager
        // whose adapter was just replaced.
        new TabLayoutMediator(fragment.getBinding6().tabs,
                fragment.getBinding6().pager, strategy)
                .attach();
        return Unit.INSTANCE;
    }
}
