/*
 * View holder that keeps a progress-card binding and uses its layout view as the RecyclerView item
 * view. The companion carries no state.
 */
package app.poll.view;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CardProgressBinding;

public final class ContentViewHolder extends RecyclerView.ViewHolder {
    public static final Companion COMPANION = new Companion();

    public final CardProgressBinding binding;

    public ContentViewHolder(CardProgressBinding binding) {
        super(binding.getLayout());
        this.binding = binding;
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
