/*
 * Shows Article items as related-content cards in a RecyclerView. Lists given to the ListAdapter
 * base are diffed on a background thread with diffCallback, and the changed positions are then
 * bound. onCreateViewHolder inflates the card layout and builds its view binding. onBindViewHolder
 * fills the binding from the article's hero block and attaches a click listener that opens the
 * article.
 */
package app.ui.related;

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

import app.core.CommonUtils2;
import app.databinding.RelatedContentItemBinding;

import bridge.ui.BridgeUtils;

import com.cysanix.bridge.core.domain.models.Article;
import com.cysanix.bridge.core.domain.models.ContentBlock;
import com.cysanix.bridge.core.domain.models.ContentBlockKt;

import dotlayout.ViewUtils;

import java.time.LocalDateTime;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;

import uk.co.tallevel.fli.birmingham.R;

public final class RelatedContentAdapter extends ListAdapter {

    /**
     * Items match when their article ids are equal. A matched item counts as unchanged when both
     * hash codes are equal, and only changed items are rebound.
     */
    public static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback() {

        @Override
        public final boolean areContentsTheSame(Object object, Object object2) {
            Article oldItem = (Article) object;
            Article newItem = (Article) object2;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            boolean bl = oldItem.hashCode() == newItem.hashCode();
            return bl;
        }

        @Override
        public final boolean areItemsTheSame(Object object, Object object2) {
            Article oldItem = (Article) object;
            Article newItem = (Article) object2;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // areEqual compares with equals and treats two null ids as equal.
            boolean bl = Intrinsics.areEqual(oldItem.getArticleId(), newItem.getArticleId());
            return bl;
        }

    };

    /**
     * Created when the class is initialised; nothing in this class shuts it down.
     */
    private static final Executor diffExecutor = Executors.newSingleThreadExecutor();

    public RelatedContentAdapter() {
        super(RelatedContentAdapter.createConfig());
    }

    // Diffing runs on a single background thread shared by all adapters.
    private static final AsyncDifferConfig createConfig() {
        // The builder's default main-thread executor is kept for posting results; only the
        // background executor is replaced.
        AsyncDifferConfig.Builder builder = new AsyncDifferConfig.Builder(diffCallback);
        builder.setBackgroundThreadExecutor(diffExecutor);
        return builder.build();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Reads the list that the base class last committed after diffing.
        Object item = this.getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        Article article = (Article) item;
        ContentBlock.HeroBlock heroBlock = ContentBlockKt.getHeroBlock(article.getBlocks());
        // Items without a hero block are bound with empty fields.
        String title = heroBlock == null ? null : heroBlock.getTitle();
        String imageUrl = heroBlock == null ? null : heroBlock.getVideoThumbnail();
        // The video thumbnail wins, and the plain image URL is used only when there is no
        // thumbnail. Example: a null thumbnail with an image URL set gives the image URL.
        if (imageUrl == null && heroBlock != null) {
            imageUrl = heroBlock.getImageUrl();
        }
        String category = heroBlock == null ? null : heroBlock.getCategory();
        LocalDateTime localDateTime = heroBlock == null ? null : heroBlock.getDate();
        String sourceSystem = heroBlock == null ? null : heroBlock.getSourceSystem();
        // A hero block with a source system and id is treated as a video.
        boolean isVideo = sourceSystem != null && heroBlock.getSourceSystemId() != null;
        RelatedContentItemBinding binding = holder.binding;
        binding.relatedContentItemTitle.setText(title);
        String url = imageUrl == null ? "" : imageUrl;
        ImageView imageView = binding.relatedContentItemImage;
        Intrinsics.checkNotNullExpressionValue(imageView, "relatedContentItemImage");
        CommonUtils2.loadImage(url, imageView, binding.relatedContentItemProgress, null, null, false);
        // The text is set only when a date exists. With no date, the text is left as it was, and
        // the view's visibility follows the same null test below.
        if (localDateTime != null) {
            TextView textView = binding.relatedContentItemDate;
            Context context = binding.root.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "root.context");
            textView.setText(BridgeUtils.formatFuzzyTime(localDateTime, context));
        }
        TextView dateView = binding.relatedContentItemDate;
        Intrinsics.checkNotNullExpressionValue(dateView, "relatedContentItemDate");
        ViewUtils.setVisible(dateView, localDateTime != null, false);
        binding.relatedContentItemCategory.setText(category);
        View gradient = binding.relatedContentImageGradient;
        Intrinsics.checkNotNullExpressionValue(gradient, "relatedContentImageGradient");
        // The gradient and the play icon share isVideo, so they show or hide together.
        ViewUtils.setVisible(gradient, isVideo, false);
        ImageView playIcon = binding.relatedContentVideoPlayIcon;
        Intrinsics.checkNotNullExpressionValue(playIcon, "relatedContentVideoPlayIcon");
        ViewUtils.setVisible(playIcon, isVideo, false);
        // A new listener is attached on each bind, so a recycled holder opens the article it
        // currently shows.
        binding.root.setOnClickListener(new RelatedClickListener(article, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        // The layout is inflated with attachToRoot false, because RecyclerView attaches the item
        // itself; each required child is then looked up in turn.
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ViewHolder.Companion companion = ViewHolder.Companion;
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bridge_related_content_item, viewGroup, false);
        // missingId is moved forward before each lookup, so when a lookup returns null it names
        // that view. The lookups run in the order gradient, category, date, image, progress,
        // title, play icon. Example: a layout without the date view fails with the name of
        // relatedContentItemDate.
        int missingId = R.id.relatedContentImageGradient;
        View gradient = view.findViewById(R.id.relatedContentImageGradient);
        if (gradient != null) {
            missingId = R.id.relatedContentItemCategory;
            TextView category = (TextView) view.findViewById(R.id.relatedContentItemCategory);
            if (category != null) {
                missingId = R.id.relatedContentItemDate;
                TextView date = (TextView) view.findViewById(R.id.relatedContentItemDate);
                if (date != null) {
                    missingId = R.id.relatedContentItemImage;
                    ImageView image = (ImageView) view.findViewById(R.id.relatedContentItemImage);
                    if (image != null) {
                        missingId = R.id.relatedContentItemProgress;
                        ProgressBar progress = (ProgressBar) view.findViewById(R.id.relatedContentItemProgress);
                        if (progress != null) {
                            missingId = R.id.relatedContentItemTitle;
                            TextView title = (TextView) view.findViewById(R.id.relatedContentItemTitle);
                            if (title != null) {
                                missingId = R.id.relatedContentVideoPlayIcon;
                                ImageView playIcon = (ImageView) view.findViewById(R.id.relatedContentVideoPlayIcon);
                                if (playIcon != null) {
                                    // The root must be a ConstraintLayout; any other root type
                                    // throws ClassCastException.
                                    ConstraintLayout layout = (ConstraintLayout) view;
                                    RelatedContentItemBinding binding = new RelatedContentItemBinding(layout, gradient, category, date, image, progress, title, playIcon);
                                    return new ViewHolder(binding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full resource name of the first missing id, and the
        // NullPointerException stops the adapter from creating a holder with absent views.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public static final class ViewHolder
    extends RecyclerView.ViewHolder {

        public static final Companion Companion = new Companion();
        /**
         * Keeps the binding so that binds reach the child views without findViewById.
         */
        public final RelatedContentItemBinding binding;

        public ViewHolder(RelatedContentItemBinding relatedContentItemBinding) {
            super(relatedContentItemBinding.root);
            this.binding = relatedContentItemBinding;
        }

        public static final class Companion {
        }

    }

}
