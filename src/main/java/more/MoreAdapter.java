/*
 * RecyclerView adapter for the more menu with three row kinds: crest header (view type 0),
 * text-and-icon cell (1) and divider (2). Each MoreItem carries its view type, so getItemViewType,
 * onCreateViewHolder and onBindViewHolder must agree on the numbers 0 to 2. New lists arrive
 * through submitList and are diffed on a single background thread shared by all adapter instances,
 * using label for identity and hashCode for content. Cell rows get a click listener built from
 * their item, while header rows only set the crest image and divider rows bind nothing.
 */
package more;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.binding.PlaceholderBinding;
import app.databinding.CardProgressBinding;
import app.databinding.OverlayGroupBinding;
import app.poll.view.ClickListener;

import uk.co.tallevel.fli.birmingham.R;

public final class MoreAdapter extends ListAdapter<MoreAdapter.MoreItem, RecyclerView.ViewHolder> {
    /**
     * Diff rules used by every MoreAdapter to decide which rows move, change or stay between
     * submitted lists.
     */
    public static final DiffUtil.ItemCallback<MoreItem> itemCallback = new DiffUtil.ItemCallback<MoreItem>() {
        @Override
        public final boolean areItemsTheSame(final MoreItem oldItem, final MoreItem newItem) {
            // Identity comes from the label: a cell's text resource id as a string, "HEADER" for
            // the crest, and the UUID string for dividers.
            return Objects.equals(oldItem.label, newItem.label);
        }

        @Override
        public final boolean areContentsTheSame(final MoreItem oldItem, final MoreItem newItem) {
            // No MoreItem type overrides hashCode, so a newly built item counts as changed, while
            // the shared DIVIDER instance matches itself.
            return oldItem.hashCode() == newItem.hashCode();
        }
    };

    /**
     * Static, so one thread serves every adapter; lists submitted from different adapters are
     * diffed one after another.
     */
    private static final ExecutorService diffExecutor = Executors.newSingleThreadExecutor();

    private static AsyncDifferConfig<MoreItem> createConfig() {
        final AsyncDifferConfig.Builder<MoreItem> builder = new AsyncDifferConfig.Builder<>(itemCallback);
        // All adapters share one single-thread executor.
        builder.setBackgroundThreadExecutor(diffExecutor);
        return builder.build();
    }

    public MoreAdapter() {
        super(createConfig());
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        MoreItem item = getItem(position);

        // The holder type must match the one built for this item's view type, otherwise the cast
        // fails.
        if (item instanceof MoreItem.HeaderItem) {
            CrestHeaderViewHolder crestHeaderViewHolder = (CrestHeaderViewHolder) holder;
            MoreItem.HeaderItem headerItem = (MoreItem.HeaderItem) item;
            ((ImageView) crestHeaderViewHolder.binding.view).setImageResource(headerItem.titleRes);
        } else if (item instanceof MoreItem.CellItem) {
            MoreCellViewHolder moreCellViewHolder = (MoreCellViewHolder) holder;
            MoreItem.CellItem cellItem = (MoreItem.CellItem) item;
            CardProgressBinding binding = moreCellViewHolder.binding;
            ((TextView) binding.footer).setText(cellItem.textRes);
            binding.image.setImageResource(cellItem.iconRes);
            ((CardView) binding.root).setOnClickListener(new ClickListener(cellItem, 4));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Cases mirror MoreItem view types: 0 header, 1 cell, 2 divider.
        switch (viewType) {
            case 0: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_crest_header, parent, false);
                ImageView crestImageView = (ImageView) ViewBindings.findChildViewById(view, R.id.crestImageView);
                // The layout must contain crestImageView; without it inflation fails at once with
                // the resource name in the message.
                if (crestImageView == null) {
                    String message = "Missing required view with ID: "
                            .concat(view.getResources().getResourceName(R.id.crestImageView));
                    throw new NullPointerException(message);
                }
                ConstraintLayout layout = (ConstraintLayout) view;
                return new CrestHeaderViewHolder(new OverlayGroupBinding(layout, crestImageView));
            }
            case 1: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_cell, parent, false);
                CardView cardView = (CardView) view;
                // Id of the first view that could not be found, for the error message
                int missingId = R.id.contentTextView;
                TextView contentTextView = (TextView) ViewBindings.findChildViewById(view, R.id.contentTextView);
                if (contentTextView != null) {
                    // Updated before each lookup, so the error names the first view that is
                    // missing.
                    missingId = R.id.endIconImageView;
                    ImageView endIconImageView = (ImageView) ViewBindings.findChildViewById(view, R.id.endIconImageView);
                    if (endIconImageView != null) {
                        return new MoreCellViewHolder(
                                new CardProgressBinding(cardView, cardView, contentTextView, endIconImageView));
                    }
                }
                String message = "Missing required view with ID: "
                        .concat(view.getResources().getResourceName(missingId));
                throw new NullPointerException(message);
            }
            case 2: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_divider, parent, false);
                Objects.requireNonNull(view, "rootView");
                return new DividerViewHolder(new PlaceholderBinding(view));
            }
            default:
                // Reached only for a view type that no MoreItem subclass sets.
                throw new UnsupportedOperationException("Unknown view type");
        }
    }

    @Override
    public final int getItemViewType(final int position) {
        return getItem(position).viewType;
    }

    /**
     * Base row model; label is the diff identity and viewType picks layout and holder.
     */
    public abstract static class MoreItem {
        public final String label;
        public final int viewType;

        public MoreItem(final String label, final int viewType) {
            this.label = label;
            this.viewType = viewType;
        }

        public static final class CellItem extends MoreItem {
            public final int textRes;
            public final int iconRes;
            public final Function0<Unit> onClick;

            public CellItem(final int textRes, final int iconRes, final Function0<Unit> onClick) {
                // The label is the text resource id, so two cells with the same title count as the
                // same item when diffing.
                super(String.valueOf(textRes), 1);
                this.textRes = textRes;
                this.iconRes = iconRes;
                this.onClick = onClick;
            }
        }

        public static final class HeaderItem extends MoreItem {
            public final int titleRes;

            public HeaderItem(final int titleRes) {
                // Every header has the label "HEADER", so at most one header is told apart in a
                // list.
                super("HEADER", 0);
                this.titleRes = titleRes;
            }
        }

        public static final class DividerItem extends MoreItem {
            /**
             * Created once when the class loads, so its random label is fixed for the life of the
             * process.
             */
            public static final DividerItem DIVIDER = new DividerItem();

            public DividerItem() {
                // The UUID label keeps dividers from matching headers or cells in the diff.
                super(randomId(), 2);
            }

            private static String randomId() {
                return UUID.randomUUID().toString();
            }
        }
    }

    public static final class DividerViewHolder extends RecyclerView.ViewHolder {
        public static final Companion companion = new Companion();

        public DividerViewHolder(final PlaceholderBinding binding) {
            super(binding.placeholderView);
        }

        public static final class Companion {
        }
    }

    public static final class MoreCellViewHolder extends RecyclerView.ViewHolder {
        public final CardProgressBinding binding;
        public static final Companion companion = new Companion();

        public MoreCellViewHolder(CardProgressBinding binding) {
            // The binding's root is a CardView, the cell layout's root view.
            super((CardView) binding.root);
            this.binding = binding;
        }

        public static final class Companion {
        }
    }

    public static final class CrestHeaderViewHolder extends RecyclerView.ViewHolder {
        public final OverlayGroupBinding binding;
        public static final Companion companion = new Companion();

        public static final class Companion {
        }

        public CrestHeaderViewHolder(final OverlayGroupBinding binding) {
            // The binding's group is the ConstraintLayout root of the header layout.
            super((ConstraintLayout) binding.group);
            this.binding = binding;
        }
    }
}
