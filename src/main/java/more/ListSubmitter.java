/*
 * Success callback of the menu build that hands the finished row list to the adapter.
 */
package more;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ListSubmitter extends Lambda implements Function1 {
    public final MoreAdapter adapter;

    @Override
    public final Object invoke(final Object o) {
        List it = (List) o;
        // The adapter diffs the new list against the current one on its own executor before
        // updating rows.
        this.adapter.submitList(it);
        return Unit.INSTANCE;
    }

    public ListSubmitter(final MoreAdapter moreAdapter) {
        super(1);
        this.adapter = moreAdapter;
    }
}
