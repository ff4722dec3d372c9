/*
 * Success callback that forwards each built row list to HomeAdapter.submitList.
 */
package home;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class SubmitListAction extends Lambda implements Function1 {
    public final HomeAdapter adapter;

    public SubmitListAction(HomeAdapter homeAdapter) {
        super(1);
        this.adapter = homeAdapter;
    }

    @Override
    public final Object invoke(Object list) {
        // Receives the list from HomeItemsBuilder, which is either a read-only copy or an empty
        // list.
        this.adapter.submitList((List) list);
        return Unit.INSTANCE;
    }
}
