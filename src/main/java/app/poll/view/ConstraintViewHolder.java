/*
 * View holder for a text-pair binding. It keeps the binding for later use and gives RecyclerView
 * the binding's constraint-layout root as its item view. The companion carries no state.
 */
package app.poll.view;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TextPairBinding;

public final class ConstraintViewHolder extends RecyclerView.ViewHolder {
    public static final Companion COMPANION = new Companion();

    public final TextPairBinding binding;

    public ConstraintViewHolder(TextPairBinding binding) {
        super(rootOf(binding));
        this.binding = binding;
    }

    /**
     * Both variant branches return the same root field, so the variant never changes which view is
     * used.
     */
    private static final ConstraintLayout rootOf(TextPairBinding textPairBinding) {
        switch (textPairBinding.variant) {
            case 0:
                ConstraintLayout root = textPairBinding.root;
                return root;
            default:
                ConstraintLayout root2 = textPairBinding.root;
                return root2;
        }
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
