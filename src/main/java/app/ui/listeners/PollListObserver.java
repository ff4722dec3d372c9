/*
 * Receives the built rows when the build subscription succeeds and hands them to the fragment's
 * adapter. After submitting, it finds the first carousel row and notifies the adapter that this
 * row changed, so that row is rebound in addition to whatever submitList itself dispatches.
 */
package app.ui.listeners;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PollListObserver extends Lambda implements Function1 {
    public final PollBottomSheetFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        List<PollAdapter.PollItem> items = (List) obj;
        PollAdapter pollAdapter = this.fragment.pollAdapter;
        if (pollAdapter != null) {
            pollAdapter.submitList(items);
            Intrinsics.checkNotNullExpressionValue(items, "it");
            Iterator<PollAdapter.PollItem> it = items.iterator();
            // The index ends as the position of the first CarouselItem, or -1 when there is none;
            // for rows header, title, carousel the index is 2, and only non-negative indices are
            // notified.
            int index = 0;
            while (true) {
                if (!it.hasNext()) {
                    index = -1;
                    break;
                } else if (it.next() instanceof PollAdapter.PollItem.CarouselItem) {
                    break;
                } else {
                    index++;
                }
            }
            PollBottomSheetFragment pollBottomSheetFragment = this.fragment;
            if (index >= 0) {
                RecyclerView.Adapter adapter = pollBottomSheetFragment.pollAdapter;
                if (adapter != null) {
                    adapter.notifyItemChanged(index);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("pollAdapter");
                    throw null;
                }
            }
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("pollAdapter");
        throw null;
    }

    public PollListObserver(PollBottomSheetFragment pollBottomSheetFragment) {
        super(1);
        this.fragment = pollBottomSheetFragment;
    }
}
