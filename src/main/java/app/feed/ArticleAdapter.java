/*
 * Shows Article items in a RecyclerView, each as a feed item built from the article's hero block.
 * Submitted lists are diffed off the main thread, matching items by article id. onCreateViewHolder
 * inflates the item layout and binds its views by id, and fails at once if any view is missing.
 * onBindViewHolder fills the title, image, date, category and video markers from the hero block.
 * It also sets a click handler that dispatches a view-article event through FeedClickListener.
 */
package app.feed;

import app.bridge.block.ImageBlockLoader;
import app.databinding.BridgeFeedItemBinding;
import dotlayout.ViewUtils;
import bridge.ui.BridgeUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cysanix.bridge.core.domain.models.Article;
import com.cysanix.bridge.core.domain.models.ContentBlock;
import com.cysanix.bridge.core.domain.models.ContentBlockKt;

import java.time.LocalDateTime;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import uk.co.tallevel.fli.birmingham.R;

public final class ArticleAdapter extends ListAdapter<Article, ArticleAdapter.ArticleViewHolder> {
    /**
     * Items match when their article ids are equal under Objects.equals, so two null ids also
     * match. Contents count as the same when the hashCode values are equal, so a change is seen
     * only if it changes the article's hash code.
     */
    public static final DiffUtil.ItemCallback<Article> DIFF_CALLBACK;

    static {
        DIFF_CALLBACK = new DiffUtil.ItemCallback<Article>(){

            @Override
            public final boolean areContentsTheSame(Article article, Article article2) {
                return article.hashCode() == article2.hashCode();
            }

            @Override
            public final boolean areItemsTheSame(Article article, Article article2) {
                return Objects.equals(article.getArticleId(), article2.getArticleId());
            }
        };
    }

    private static final Executor DIFF_EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * All adapter instances share one single-thread executor.
     */
    public ArticleAdapter() {
        // Diffing runs on a dedicated background thread
        super(new AsyncDifferConfig.Builder<Article>(DIFF_CALLBACK).setBackgroundThreadExecutor(DIFF_EXECUTOR).build());
    }

    @Override
    public final void onBindViewHolder(ArticleViewHolder holder, int position) {
        // getItem reads the differ's current list, so position must lie within the list that was
        // last submitted.
        Article article = this.getItem(position);
        ContentBlock.HeroBlock heroBlock = ContentBlockKt.getHeroBlock(article.getBlocks());
        // Articles without a hero block clear what a recycled holder last showed.
        if (heroBlock == null) {
            holder.binding.feedItemTitle.setText(null);
            holder.binding.feedItemCategory.setText(null);
            holder.binding.feedItemImage.setImageDrawable(null);
            ViewUtils.setVisible(holder.binding.feedItemDate, false, false);
            ViewUtils.setVisible(holder.binding.feedImageGradient, false, false);
            ViewUtils.setVisible(holder.binding.feedVideoPlayIcon, false, false);
            holder.binding.root.setOnClickListener(null);
            return;
        }
        String heading = heroBlock.getTitle();
        String videoThumbnail = heroBlock.getVideoThumbnail();
        // The video thumbnail takes priority over the image url. When both are null, the loader
        // receives an empty string.
        if (videoThumbnail == null) {
            videoThumbnail = heroBlock.getImageUrl();
        }
        String category = heroBlock.getCategory();
        LocalDateTime localDateTime = heroBlock.getDate();
        String sourceSystem = heroBlock.getSourceSystem();
        // This is true only when both the source system and its id are non-null. For example, a
        // system with a null id gives false, which hides the gradient and the play icon.
        boolean isVideo = sourceSystem != null ? heroBlock.getSourceSystemId() != null : false;
        BridgeFeedItemBinding binding = holder.binding;
        binding.feedItemTitle.setText(heading);
        String imageUrl = videoThumbnail != null ? videoThumbnail : "";
        ImageView imageView = binding.feedItemImage;
        // The load is posted to the image view's message queue instead of running inside the bind,
        // and the binding's progress bar is passed along with it.
        imageView.post(new ImageBlockLoader(imageUrl, imageView, binding.feedItemProgress, imageView, false, null, null));
        // The text is set only when a date exists. The visibility call below hides the view
        // otherwise, so a recycled holder's old date text stays set but is not shown.
        if (localDateTime != null) {
            TextView textView = binding.feedItemDate;
            Context context = binding.root.getContext();
            textView.setText(BridgeUtils.formatFuzzyTime(localDateTime, context));
        }
        TextView textView = binding.feedItemDate;
        ViewUtils.setVisible(textView, localDateTime != null, false);
        binding.feedItemCategory.setText(category);
        View view = binding.feedImageGradient;
        ViewUtils.setVisible(view, isVideo, false);
        ImageView imageView2 = binding.feedVideoPlayIcon;
        ViewUtils.setVisible(imageView2, isVideo, false);
        // Kind 0 makes FeedClickListener dispatch a ViewArticleEvent for this article.
        binding.root.setOnClickListener(new FeedClickListener(article, 0));
    }

    @Override
    public final ArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ArticleViewHolder.ViewHolderCompanion viewHolderCompanion = ArticleViewHolder.companion;
        // Inflated with attachToRoot false, because the RecyclerView adds the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bridge_feed_item, parent, false);
        // missingId always holds the id currently being looked up, so a null lookup names that
        // view in the exception. Views are checked in order: gradient, category, date, image,
        // progress, title, play icon.
        int missingId = R.id.feedImageGradient;
        View feedImageGradient = view.findViewById(R.id.feedImageGradient);
        if (feedImageGradient != null) {
            missingId = R.id.feedItemCategory;
            TextView feedItemCategory = (TextView) view.findViewById(R.id.feedItemCategory);
            if (feedItemCategory != null) {
                missingId = R.id.feedItemDate;
                TextView feedItemDate = (TextView) view.findViewById(R.id.feedItemDate);
                if (feedItemDate != null) {
                    missingId = R.id.feedItemImage;
                    ImageView feedItemImage = (ImageView) view.findViewById(R.id.feedItemImage);
                    if (feedItemImage != null) {
                        missingId = R.id.feedItemProgress;
                        ProgressBar feedItemProgress = (ProgressBar) view.findViewById(R.id.feedItemProgress);
                        if (feedItemProgress != null) {
                            missingId = R.id.feedItemTitle;
                            TextView feedItemTitle = (TextView) view.findViewById(R.id.feedItemTitle);
                            if (feedItemTitle != null) {
                                missingId = R.id.feedVideoPlayIcon;
                                ImageView feedVideoPlayIcon = (ImageView) view.findViewById(R.id.feedVideoPlayIcon);
                                if (feedVideoPlayIcon != null) {
                                    // The root is cast without a check, so the layout's top-level
                                    // view must be a ConstraintLayout or a ClassCastException
                                    // follows.
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    BridgeFeedItemBinding binding = new BridgeFeedItemBinding(root, feedImageGradient, feedItemCategory, feedItemDate, feedItemImage, feedItemProgress, feedItemTitle, feedVideoPlayIcon);
                                    return new ArticleViewHolder(binding);
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Keeps the binding so that binds reach every item view directly, without further findViewById
     * calls.
     */
    public static final class ArticleViewHolder
    extends RecyclerView.ViewHolder {
        public static final ViewHolderCompanion companion = new ViewHolderCompanion();
        public final BridgeFeedItemBinding binding;

        public ArticleViewHolder(BridgeFeedItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        /**
         * An empty type. onCreateViewHolder reads the shared instance but uses none of its
         * members.
         */
        public static final class ViewHolderCompanion {
        }
    }

}
