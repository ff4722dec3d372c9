/*
 * Turns a more-menu view state into the flat list of adapter rows. Entries are grouped by their
 * type value, with groups in the order their type first appears. Each group after a non-zero type
 * gets a leading divider, and each entry is mapped to a header or clickable cell. Every cell's
 * click handler shares one MenuEventHandler, which forwards navigation events to the fragment's
 * view model.
 */
package more;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import uk.co.tallevel.fli.birmingham.R;
import uk.co.tallevel.fli.birmingham.features.more.MoreViewModel;

/**
 * Runs as a no-argument function whose result is the row list; ObserveMenuHandler wraps it so the
 * build runs off the caller.
 */
public final class BuildMenuItems extends Lambda implements Function0 {
    public final MoreViewModel.MoreViewState state;
    public final MoreFragment fragment;

    @Override
    public final Object invoke() {
        Iterable menuItems = state.menuItems;
        // One handler is shared by every cell built in this call, so all clicks route through the
        // same fragment.
        MenuEventHandler eventHandler = new MenuEventHandler(fragment);
        ArrayList cells = new ArrayList();
        ItemGroupSelector keySelector = ItemGroupSelector.INSTANCE;
        // Groups the entries by type, keeping the order in which the types first appear
        LinkedHashMap groups = new LinkedHashMap();
        Iterator entryIterator = menuItems.iterator();

        while (entryIterator.hasNext()) {
            Object element = entryIterator.next();
            // The key is the boxed Integer type from ItemGroupSelector, so equal types share one
            // list however far apart they sit in the input.
            List group = (List) groups.get(keySelector.invoke(element));
            if (group == null) {
                // For input types 0,1,1,2,1 the map ends as 0:[a], 1:[b,c,e], 2:[d], so the late
                // type-1 entry joins the earlier group rather than keeping its position.
                groups.put(keySelector.invoke(element), CollectionsKt.mutableListOf(element));
            } else {
                group.add(element);
            }
        }

        Iterator groupIterator = ((Map) groups).entrySet().iterator();

        while (groupIterator.hasNext()) {
            Map.Entry group = (Map.Entry) groupIterator.next();
            // Keys are Integers from ItemGroupSelector, so the Number cast holds for every key.
            int type = ((Number) group.getKey()).intValue();
            List list = (List) group.getValue();
            // Every group except the one of type 0 is preceded by a divider
            if (type != 0) {
                // The same DIVIDER instance is added each time, so every divider row in the list
                // is one object.
                cells.add(MoreAdapter.MoreItem.DividerItem.DIVIDER);
            }

            // Sized to the group's length, since a List is a Collection and the default of 10 is
            // not used.
            Collection groupCells = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator itemIterator = list.iterator();

            while (itemIterator.hasNext()) {
                MoreEntry it = (MoreEntry) itemIterator.next();
                MoreAdapter.MoreItem cell;
                // Crest entries become headers with no click action; the other three kinds become
                // cells whose handler captures the entry.
                if (it instanceof MoreEntry.CrestEntry) {
                    cell = new MoreAdapter.MoreItem.HeaderItem(((MoreEntry.CrestEntry) it).crestRes);
                } else if (it instanceof MoreEntry.RouteEntry) {
                    cell = new MoreAdapter.MoreItem.CellItem(((MoreEntry.RouteEntry) it).titleRes, R.drawable.ic_arrow_right, new CellClickHandler(eventHandler, it));
                } else if (it instanceof MoreEntry.TwitterEntry) {
                    cell = new MoreAdapter.MoreItem.CellItem(((MoreEntry.TwitterEntry) it).titleRes, R.drawable.ic_link_out, new MoreActionClickHandler(eventHandler, it));
                } else {
                    if (!(it instanceof MoreEntry.UrlEntry)) {
                        // Thrown for any MoreEntry subclass outside the four handled here, which
                        // stops the whole build.
                        throw new NoWhenBranchMatchedException();
                    }

                    cell = new MoreAdapter.MoreItem.CellItem(((MoreEntry.UrlEntry) it).titleRes, R.drawable.ic_link_out, new LinkClickHandler(eventHandler, it));
                }

                groupCells.add(cell);
            }

            cells.addAll(groupCells);
        }

        // Continuing the example, the result is header a, divider, b, c, e, divider, d.
        return cells;
    }

    public BuildMenuItems(final MoreViewModel.MoreViewState state, final MoreFragment fragment) {
        super(0);
        this.state = state;
        this.fragment = fragment;
    }
}
