/*
 * Runs when the matches view state arrives. It builds a tab adapter for the items, with clicks
 * going to MatchClickHandler, and installs it on the pager. It then registers one screen-tracking
 * record per item and links the tab strip to the pager, taking titles from TabTitleConfigurator.
 * Each call creates a new adapter, a new handler and a new mediator.
 */
package app.matches;

import android.os.BaseBundle;

import androidx.viewpager2.widget.ViewPager2;

import app.broadcast.EventRecord;
import app.matchtabs.MatchItem;

import com.google.android.material.tabs.TabLayoutMediator;
import com.cysanix.tracker.core.ViewPagerScreenTrackerKt;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import uk.co.tallevel.fli.birmingham.features.matches.MatchesViewModel;

public final class MatchesLoadedHandler extends Lambda implements Function1 {
    public final MatchesFragment fragment;

    public MatchesLoadedHandler(MatchesFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        MatchesViewModel.ViewState matchesViewState = (MatchesViewModel.ViewState) o;
        MatchesFragment fragment = this.fragment;
        MatchesFragment.TabsAdapter pagerAdapter = new MatchesFragment.TabsAdapter(matchesViewState.getItems(), new MatchClickHandler(fragment), fragment);
        ViewPager2 viewPager = fragment.getBinding().pager;
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to two pages on each side of the current one alive, so nearby tabs are not
        // rebuilt on swipe.
        viewPager.setOffscreenPageLimit(2);
        Iterable<MatchItem> items = matchesViewState.getItems();
        // Presized to the item count, or to 10 when the items are not a Collection.
        ArrayList<EventRecord> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        Iterator<MatchItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            MatchItem item = iterator.next();
            BaseBundle arguments = fragment.getArguments();
            // The team id is read again for each item. A missing bundle or key throws
            // IllegalArgumentException, but an empty item list never reaches this check.
            String teamId = arguments == null ? null : arguments.getString("TEAM_ID");
            if (teamId == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            // Records are added in item order, one per page.
            destination.add(new EventRecord("Matches", teamId, item.getDetail(), 8));
        }
        ViewPagerScreenTrackerKt.track(viewPager, destination, fragment);
        // attach must follow setAdapter, because TabLayoutMediator throws IllegalStateException if
        // the pager has no adapter yet.
        new TabLayoutMediator(fragment.getBinding().tabs, fragment.getBinding().pager, new TabTitleConfigurator(pagerAdapter)).attach();
        return Unit.INSTANCE;
    }
}
