/*
 * View holder for one horizontal poll option row. It keeps the inflated option binding and the
 * selection callback, which the adapter reads at bind time so each row reports picks through the
 * same function.
 */
package app.poll.view;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PollItemBinding;

import com.cysanix.bridge.core.domain.models.ContentBlock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PollItemViewHolder extends RecyclerView.ViewHolder {
    public static final Companion COMPANION = new Companion();

    public final PollItemBinding binding;

    public final Function1<ContentBlock.PollOption, Unit> onPollItemSelected;

    public PollItemViewHolder(PollItemBinding binding, Function1<? super ContentBlock.PollOption, Unit> onPollItemSelected) {
        super(binding.rootView);
        this.binding = binding;
        // The unchecked cast only narrows the wildcard so the callback can be stored and passed on
        // as a plain Function1.
        this.onPollItemSelected = (Function1<ContentBlock.PollOption, Unit>) onPollItemSelected;
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
