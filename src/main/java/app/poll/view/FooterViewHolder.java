/*
 * View holder that keeps a footer binding and uses its root view as the RecyclerView item view.
 * The companion carries no state.
 */
package app.poll.view;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FooterBinding;

public final class FooterViewHolder extends RecyclerView.ViewHolder {
    public static final Companion COMPANION = new Companion();

    public final FooterBinding binding;

    public FooterViewHolder(FooterBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
