/*
 * View holder that pairs an option binding with the poll selection callback. It takes its item
 * view from the binding's root, so a binder can reach both the views and the callback from the
 * holder.
 */
package app.poll.view;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.OptionBinding;

import com.cysanix.bridge.core.domain.models.ContentBlock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PollOptionViewHolder extends RecyclerView.ViewHolder {
    public static final Companion COMPANION = new Companion();

    public final OptionBinding binding;

    public final Function1<ContentBlock.PollOption, Unit> onPollItemSelected;

    public PollOptionViewHolder(OptionBinding binding, Function1<? super ContentBlock.PollOption, Unit> onPollItemSelected) {
        super(binding.rootView);
        this.binding = binding;
        // The unchecked cast changes only the static type; the same function object is stored.
        this.onPollItemSelected = (Function1<ContentBlock.PollOption, Unit>) onPollItemSelected;
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
