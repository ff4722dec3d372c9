/*
 * Displays poll options as a list adapter, diffing new lists off the main thread and binding each
 * row through the shared poll view helper. Rows are inflated from the horizontal poll item layout,
 * and each required child is checked. The resulting binding and the selection callback go into a
 * PollItemViewHolder. The adapter's callback is handed to every holder at creation and read back
 * from the holder at bind time, so clicks on any row reach the same function.
 */
package app.poll.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.databinding.PollItemBinding;
import app.poll.ui.PollViewHelper;
import app.ui.listeners.PollAdapter;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.cysanix.bridge.core.domain.models.ContentBlock;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import uk.co.tallevel.fli.birmingham.R;

public final class PollOptionAdapter extends ListAdapter<PollAdapter.PollItem.PollOptionItem, PollItemViewHolder> {

    public static final DiffCallback DIFF_CALLBACK = new DiffCallback();

    /**
     * Decides how submitted lists map to row changes: identity comes from the label and content
     * from the hash code.
     */
    public static final class DiffCallback extends DiffUtil.ItemCallback<PollAdapter.PollItem.PollOptionItem> {

        private DiffCallback() {
        }

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areContentsTheSame(PollAdapter.PollItem.PollOptionItem oldItem, PollAdapter.PollItem.PollOptionItem newItem) {
            // Items with equal hash codes count as unchanged and keep their current binding. A
            // differing hash makes the differ report a change, so that row is bound again.
            return oldItem.hashCode() == newItem.hashCode();
        }

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areItemsTheSame(PollAdapter.PollItem.PollOptionItem oldItem, PollAdapter.PollItem.PollOptionItem newItem) {
            // Options with the same label are treated as one item moving or changing.
            // Objects.equals also lets two null labels match.
            return Objects.equals(oldItem.label, newItem.label);
        }
    }

    public PollOptionAdapter(Function1<? super ContentBlock.PollOption, Unit> onPollItemSelected) {
        super(createConfig());
        this.onPollItemSelected = (Function1<ContentBlock.PollOption, Unit>) onPollItemSelected;
    }

    /**
     * A single-thread executor queues diffs, so a later list waits until the earlier diff has
     * finished.
     */
    private static final Executor DIFF_EXECUTOR = Executors.newSingleThreadExecutor();

    // Diffing runs on its own single background thread.
    private static final AsyncDifferConfig<PollAdapter.PollItem.PollOptionItem> createConfig() {
        AsyncDifferConfig.Builder<PollAdapter.PollItem.PollOptionItem> builder = new AsyncDifferConfig.Builder<>(DIFF_CALLBACK);
        // The executor is shared, so all adapter instances use one diff thread.
        builder.setBackgroundThreadExecutor(DIFF_EXECUTOR);
        return builder.build();
    }

    public final Function1<ContentBlock.PollOption, Unit> onPollItemSelected;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(PollItemViewHolder holder, int i) {
        // getItem reads the differ's current list, so the position must fall within the list last
        // committed.
        PollAdapter.PollItem.PollOptionItem item = getItem(i);
        PollItemBinding pollItemBinding = holder.binding;

        PollViewHelper pollViewHelper = PollViewHelper.POLL_BINDER;
        MaterialCardView materialCardView = pollItemBinding.pollFragmentHorizontalItemCard;
        ShapeableImageView shapeableImageView = pollItemBinding.pollFragmentHorizontalItemImage;
        ProgressBar progressBar = pollItemBinding.pollFragmentHorizontalItemProgress;
        TextView textView = pollItemBinding.pollFragmentHorizontalItemLabel;
        View view = pollItemBinding.pollFragmentHorizontalItemIconBackground;
        ImageView imageView = pollItemBinding.pollFragmentHorizontalItemIcon;
        TextView textView2 = pollItemBinding.pollFragmentHorizontalVoteCount;
        // Every row view and the holder's callback go to the shared helper in one call. The
        // callback is the one this adapter gave the holder at creation.
        pollViewHelper.bindPollItem(item, materialCardView, shapeableImageView, progressBar, textView, view, imageView, textView2, holder.onPollItemSelected, R.dimen.pollFragmentPollPortraitImageWidth, R.dimen.pollFragmentPollLandscapeImageWidth, true);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public PollItemViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        PollItemViewHolder.Companion companion = PollItemViewHolder.COMPANION;
        Function1<? super ContentBlock.PollOption, Unit> onPollItemSelected = this.onPollItemSelected;
        // Inflated with attachToRoot false: the parent supplies layout params, and RecyclerView
        // attaches the view itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.bridge_poll_fragment_horizontal_poll_item, parent, false);
        // ID of the view looked up last, reported if it is missing.
        int missingId = R.id.pollFragmentHorizontalItemCard;
        MaterialCardView materialCardView = (MaterialCardView) inflate.findViewById(R.id.pollFragmentHorizontalItemCard);

        // Each lookup first records its id in missingId, so on failure the message names the first
        // absent view. For example, if the card exists but the icon does not, missingId holds the
        // icon id.
        if (materialCardView != null) {
            missingId = R.id.pollFragmentHorizontalItemIcon;
            ImageView imageView = (ImageView) inflate.findViewById(R.id.pollFragmentHorizontalItemIcon);

            if (imageView != null) {
                missingId = R.id.pollFragmentHorizontalItemIconBackground;
                View view = inflate.findViewById(R.id.pollFragmentHorizontalItemIconBackground);

                if (view != null) {
                    missingId = R.id.pollFragmentHorizontalItemImage;
                    ShapeableImageView shapeableImageView = (ShapeableImageView) inflate.findViewById(R.id.pollFragmentHorizontalItemImage);

                    if (shapeableImageView != null) {
                        missingId = R.id.pollFragmentHorizontalItemLabel;
                        TextView textView = (TextView) inflate.findViewById(R.id.pollFragmentHorizontalItemLabel);

                        if (textView != null) {
                            missingId = R.id.pollFragmentHorizontalItemProgress;
                            ProgressBar progressBar = (ProgressBar) inflate.findViewById(R.id.pollFragmentHorizontalItemProgress);

                            if (progressBar != null) {
                                missingId = R.id.pollFragmentHorizontalVoteCount;
                                TextView textView2 = (TextView) inflate.findViewById(R.id.pollFragmentHorizontalVoteCount);

                                if (textView2 != null) {
                                    // The inflated root is cast to FrameLayout, so the layout's
                                    // root must be one or this throws ClassCastException.
                                    PollItemBinding binding = new PollItemBinding((FrameLayout) inflate, materialCardView, imageView, view, shapeableImageView, textView, progressBar, textView2);
                                    return new PollItemViewHolder(binding, onPollItemSelected);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returns null. The resource name of missingId is appended to
        // the message.
        String message = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
