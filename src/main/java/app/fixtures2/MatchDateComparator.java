/*
 * Orders match items by getDate in ascending order using Kotlin's compareValues, which treats a
 * null date as smaller than any non-null one.
 */
package app.fixtures2;

import kotlin.comparisons.ComparisonsKt;

import com.cysanix.nonopta.fixtures.core.data.model.NonOptaMatchItem;

import java.util.Comparator;

public final class MatchDateComparator<T> implements Comparator<NonOptaMatchItem> {
    @Override
    public final int compare(NonOptaMatchItem match1,
                             NonOptaMatchItem match2) {
        return ComparisonsKt.compareValues(match1.getDate(), match2.getDate());
    }
}
