/*
 * View holder for a ViewPager2 that pages through poll options. It creates one PollOptionAdapter
 * per holder with the given selection callback and exposes that adapter for list updates.
 */
package app.poll.view;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.databinding.OverlayGroupBinding;

import com.cysanix.bridge.core.domain.models.ContentBlock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PollPagerViewHolder extends RecyclerView.ViewHolder {
    public static final Companion COMPANION = new Companion();

    public final OverlayGroupBinding binding;

    public final PollOptionAdapter adapter;

    public PollPagerViewHolder(OverlayGroupBinding binding, Function1<? super ContentBlock.PollOption, Unit> onPollItemSelected) {
        // The item view comes from the group field and the pager from the view field. Each is cast
        // to ViewPager2, and the cast fails with ClassCastException otherwise.
        super((ViewPager2) binding.group);
        this.binding = binding;
        PollOptionAdapter pollOptionAdapter = new PollOptionAdapter(onPollItemSelected);
        this.adapter = pollOptionAdapter;
        ViewPager2 viewPager2 = (ViewPager2) binding.view;
        // Attaching the adapter is posted to the pager's queue, so it runs after this constructor
        // returns. Lists submitted to the adapter before then are held by the adapter itself.
        viewPager2.post(() -> viewPager2.setAdapter(pollOptionAdapter));
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
