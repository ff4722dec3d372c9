/*
 * Adapts a list of media entries plus an optional loading row for a RecyclerView. Each row is a
 * MediaItem whose viewType picks the holder: 1 inflates a media card, 2 inflates a progress bar.
 * Lists handed to the adapter are diffed on a background thread shared by every instance, using
 * mediaId for identity. Binding fills only media cards; the loading row shows as inflated.
 */
package app.media2;

import app.binding.ProgressBinding;
import entities.Article2;
import app.core.CommonUtils;
import app.databinding.ImageTextBinding;
import imageloader.ConsentSettings;
import imageloader.ImageViews;
import dotlayout.ViewUtils;
import viewholder.LoadMoreViewHolder;
import viewholder.MediaViewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDateTime;

import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import uk.co.tallevel.fli.birmingham.R;

public final class MediaAdapter extends ListAdapter<MediaAdapter.MediaItem, RecyclerView.ViewHolder> {
    /**
     * Static, so every MediaAdapter instance queues its list diffs on this one thread, and diffs
     * run one at a time off the main thread.
     */
    private static final Executor DIFF_EXECUTOR = Executors.newSingleThreadExecutor();

    public MediaAdapter() {
        // The custom config makes the differ run DIFF_CALLBACK on DIFF_EXECUTOR instead of its
        // default background executor.
        super(new AsyncDifferConfig.Builder(DIFF_CALLBACK).setBackgroundThreadExecutor(DIFF_EXECUTOR).build());
    }

    public static final DiffUtil.ItemCallback<MediaItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<MediaItem>() {
        public final boolean areItemsTheSame(MediaItem mediaItem, MediaItem mediaItem2) {
            // Content items use the article id or a random UUID as mediaId, and the loading item
            // uses the constant "LOADING", so the loading row matches itself across lists.
            return Objects.equals(mediaItem.mediaId, mediaItem2.mediaId);
        }

        public final boolean areContentsTheSame(MediaItem mediaItem, MediaItem mediaItem2) {
            // Two items with equal hash codes count as unchanged, so their row is not rebound.
            return mediaItem.hashCode() == mediaItem2.hashCode();
        }
    };

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 is what MediaContentItem reports.
        if (viewType == 1) {
            MediaViewHolder.Companion companion = MediaViewHolder.Companion;
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media, parent, false);
            // missingId always holds the id of the lookup in progress, so a null result leaves it
            // naming the view that was absent. Each successful lookup moves it on to the next
            // required id.
            int missingId = R.id.heroMediaImageView;
            ImageView heroMediaImageView = (ImageView) ViewBindings.findChildViewById(view, R.id.heroMediaImageView);
            if (heroMediaImageView != null) {
                missingId = R.id.infoTextView;
                TextView infoTextView = (TextView) ViewBindings.findChildViewById(view, R.id.infoTextView);
                if (infoTextView != null) {
                    missingId = R.id.playIcon;
                    ImageView playIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.playIcon);
                    if (playIcon != null) {
                        missingId = R.id.titleTextView;
                        TextView titleTextView = (TextView) ViewBindings.findChildViewById(view, R.id.titleTextView);
                        if (titleTextView != null) {
                            ConstraintLayout layout = (ConstraintLayout) view;
                            ImageTextBinding binding = new ImageTextBinding(layout, heroMediaImageView, infoTextView, playIcon, titleTextView);
                            return new MediaViewHolder(binding);
                        }
                    }
                }
            }
            // Reached only when one of the four required child views was not found; the message
            // carries that view's resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        } else if (viewType == 2) {
            LoadMoreViewHolder.Companion companion = LoadMoreViewHolder.Companion;
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_load_more, parent, false);
            Objects.requireNonNull(view, "rootView");
            // The root of the load-more layout must itself be the ProgressBar, or this cast
            // throws.
            ProgressBar bar = (ProgressBar) view;
            return new LoadMoreViewHolder(new ProgressBinding(bar));
        } else {
            // Any viewType other than 1 or 2 ends here.
            throw new UnsupportedOperationException("Unknown ViewType");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MediaItem item = getItem(position);
        // Loading rows fail this check and keep their inflated state.
        if (item instanceof MediaItem.MediaContentItem) {
            MediaViewHolder viewHolder = (MediaViewHolder) holder;
            MediaItem.MediaContentItem mediaItem = (MediaItem.MediaContentItem) item;
            Article2 media = mediaItem.media;
            Function0<Unit> onClickAction = mediaItem.onClickAction;
            ImageTextBinding binding = viewHolder.binding;
            binding.caption.setText(media.title);
            LocalDateTime date = media.date;
            String info = null;
            String formattedDate;
            if (date == null) {
                formattedDate = null;
            } else {
                // The pattern is the day number, then the day's suffix from CommonUtils quoted as
                // literal text, then the full month name.
                formattedDate = CommonUtils.formatDateTime(date, "d'" + CommonUtils.ordinalSuffix(date.getDayOfMonth()) + "' MMMM");
            }
            String label = media.label;
            // Both present use the string template; one present is shown alone; neither present
            // sets null text.
            if (label != null && formattedDate != null) {
                info = viewHolder.binding.getRoot().getContext().getString(R.string.media_info_template, formattedDate, label);
            } else if (label != null) {
                info = label;
            } else if (formattedDate != null) {
                info = formattedDate;
            }
            binding.label.setText(info);
            ImageView playIcon = (ImageView) binding.image;
            // The play icon is visible only for playable media.
            ViewUtils.setVisible(playIcon, media.isPlayable, false);
            // Clicking anywhere on the card runs the item's onClickAction.
            binding.getRoot().setOnClickListener(new com.cysanix.opta.football.fixtures.ui.compact.carousel.CarouselClickListener(onClickAction, 1));
            ImageView heroMediaImageView = (ImageView) binding.icon;
            String imageUrl = media.imageUrl;
            ConsentSettings.ImageSource.None none = ConsentSettings.ImageSource.None.INSTANCE;
            // Posting defers the load until after the current bind returns, on the view's UI
            // thread; both consent sources are None.
            heroMediaImageView.post(() -> ImageViews.loadImage(heroMediaImageView, imageUrl, none, none, true));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own viewType is the value onCreateViewHolder switches on.
        return getItem(position).viewType;
    }

    /**
     * Base row type carrying the diff identity (mediaId) and the holder selector (viewType).
     */
    public abstract static class MediaItem {
        public final String mediaId;
        public final int viewType;

        public MediaItem(String mediaId, int viewType) {
            this.mediaId = mediaId;
            this.viewType = viewType;
        }

        public static final class MediaContentItem extends MediaItem {
            public final Article2 media;
            public final Function0<Unit> onClickAction;

            public MediaContentItem(Article2 media, Function0<Unit> onClickAction) {
                // An article without an id gets a fresh UUID on every construction, so a rebuilt
                // item never matches its earlier row and is treated as a new insertion.
                super(media.id != null ? media.id : UUID.randomUUID().toString(), 1);
                this.media = media;
                this.onClickAction = onClickAction;
            }
        }

        public static final class LoadingItem extends MediaItem {
            /**
             * Shared instance to append to a list for the loading row.
             */
            public static final LoadingItem LOADING = new LoadingItem();

            public LoadingItem() {
                super("LOADING", 2);
            }
        }
    }
}
