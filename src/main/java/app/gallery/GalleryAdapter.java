/*
 * Shows a gallery's image blocks in a RecyclerView in one of three layouts, carousel, grid or
 * preview, picked by the gallery type passed to the constructor. Lists reach it through
 * ListAdapter, whose differ runs on one background thread, matches blocks by id and compares them
 * by hash code. onCreateViewHolder inflates the layout for that type and throws, naming the
 * missing view, if a required child is absent. onBindViewHolder loads the image, sets texts and
 * their visibility, and attaches tap handling. Grid and carousel taps open the preview activity at
 * the tapped index, while preview items respond to taps only when they have a link.
 */
package app.gallery;

import app.core.CommonUtils2;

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

import app.ui.listeners.BlockClickListener;

import app.databinding.CardProgressBinding;
import app.databinding.PreviewItemBinding;
import app.databinding.ProgressBinding;

import com.cysanix.bridge.core.domain.models.ContentBlock;

import dotlayout.ViewUtils;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import uk.co.tallevel.fli.birmingham.R;

public final class GalleryAdapter extends ListAdapter<ContentBlock.ImageBlock, RecyclerView.ViewHolder> {
    /**
     * Drives the differ: two blocks are the same item when their ids match, and unchanged when
     * their hash codes match.
     */
    public static final DiffUtil.ItemCallback<ContentBlock.ImageBlock> DIFF_CALLBACK = (DiffUtil.ItemCallback)new DiffUtil.ItemCallback<ContentBlock.ImageBlock>() {
        public boolean areItemsTheSame(ContentBlock.ImageBlock oldItem, ContentBlock.ImageBlock newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Identity is the block id; two blocks with null ids also count as the same item,
            // since areEqual treats two nulls as equal.
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }

        public boolean areContentsTheSame(ContentBlock.ImageBlock oldItem, ContentBlock.ImageBlock newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Content equality is judged by equal hashCode values only, so whatever
            // ImageBlock.hashCode covers decides whether a changed item gets rebound.
            return (oldItem.hashCode() == newItem.hashCode());
        }
    };

    /**
     * Holds the carousel item binding; its layout root is the item view handed to RecyclerView.
     */
    public static final class CarouselViewHolder extends RecyclerView.ViewHolder {
        public static final CarouselViewHolderFactory factory = new CarouselViewHolderFactory();
        public final CardProgressBinding binding;

        public CarouselViewHolder(CardProgressBinding cardProgressBinding) {
            super(cardProgressBinding.getLayout());
            this.binding = cardProgressBinding;
        }

        public static final class CarouselViewHolderFactory {
        }
    }

    /**
     * Holds the grid cell binding, whose root becomes the item view.
     */
    public static final class GridViewHolder extends RecyclerView.ViewHolder {
        public static final GridViewHolderFactory factory = new GridViewHolderFactory();
        public final ProgressBinding binding;

        public GridViewHolder(ProgressBinding progressBinding) {
            super(progressBinding.root);
            this.binding = progressBinding;
        }

        public static final class GridViewHolderFactory {
        }
    }

    /**
     * Holds the preview item binding; the preview branch of onBindViewHolder reads its title,
     * caption, image and link views.
     */
    public static final class PreviewViewHolder extends RecyclerView.ViewHolder {
        public static final PreviewViewHolderFactory factory = new PreviewViewHolderFactory();
        public final PreviewItemBinding binding;

        public PreviewViewHolder(PreviewItemBinding previewItemBinding) {
            super(previewItemBinding.root);
            this.binding = previewItemBinding;
        }

        public static final class PreviewViewHolderFactory {
        }
    }
    /**
     * Fixed for the adapter's life and the only input to layout choice in onCreateViewHolder, so
     * all items of one adapter share a layout.
     */
    public final ContentBlock.GalleryType galleryType;
    /**
     * Gallery title, which may be null; preview items display it, and grid and carousel taps pass
     * it to the preview activity.
     */
    public final String title;

    /**
     * A single-thread executor runs diffs one after another, so the diff of a newer list waits
     * until the previous one finishes.
     */
    private static final Executor DIFF_EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Each call sets the shared single-thread executor on the builder, so all adapter instances
     * use one thread.
     */
    private static AsyncDifferConfig<ContentBlock.ImageBlock> createConfig() {
        AsyncDifferConfig.Builder<ContentBlock.ImageBlock> builder = new AsyncDifferConfig.Builder<>(DIFF_CALLBACK);
        builder.setBackgroundThreadExecutor(DIFF_EXECUTOR);
        return builder.build();
    }

    /**
     * createConfig runs before the null check because super must be called first; a null
     * galleryType still fails the check right after.
     */
    public GalleryAdapter(ContentBlock.GalleryType galleryType, String str) {
        super(createConfig());
        Intrinsics.checkNotNullParameter(galleryType, "galleryType");
        this.galleryType = galleryType;
        this.title = str;
    }

    /**
     * Tests the holder against each of the three holder types in turn; a holder matches at most
     * one of them, so one branch binds it and any other holder type is left untouched.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        GridViewHolder gridViewHolder = viewHolder instanceof GridViewHolder ? (GridViewHolder) viewHolder : null;
        if (gridViewHolder != null) {
            ContentBlock.ImageBlock imageBlock = getItem(i);
            Intrinsics.checkNotNullExpressionValue(imageBlock, "getItem(position)");
            List<ContentBlock.ImageBlock> currentList = getCurrentList();
            Intrinsics.checkNotNullExpressionValue(currentList, "currentList");
            String title = this.title;
            ProgressBinding binding = gridViewHolder.binding;
            // Grid rows come from the galleryBlockGridColumnCount resource; a cell's row starts at
            // the largest multiple of the column count not above its position.
            int columnCount = binding.root.getResources().getInteger(R.integer.galleryBlockGridColumnCount);
            int rowStart = i - i % columnCount;
            // The row ends at the next multiple or at the list end: with 3 columns, 8 items and
            // position 7, rowStart is 6 and the row holds items 6 and 7.
            List<ContentBlock.ImageBlock> row = currentList.subList(rowStart, Math.min(columnCount + rowStart, currentList.size()));
            // Captions are shown only when some image in the same grid row has one.
            boolean rowHasCaption = false;
            for (ContentBlock.ImageBlock rowBlock : row) {
                String caption = rowBlock.getCaption();
                if (caption != null && caption.length() != 0) {
                    rowHasCaption = true;
                    break;
                }
            }
            String imageUrl = imageBlock.getImageUrl();
            // A null image URL reaches loadImage as an empty string, here and in the other two
            // branches.
            String url = imageUrl == null ? "" : imageUrl;
            ImageView imageView = binding.image;
            Intrinsics.checkNotNullExpressionValue(imageView, "bridgeGalleryGridImage");
            CommonUtils2.loadImage(url, imageView, binding.progress, null, null, false);
            binding.label.setText(imageBlock.getCaption());
            TextView captionView = binding.label;
            Intrinsics.checkNotNullExpressionValue(captionView, "bridgeGalleryGridCaption");
            // The label takes the row result, so a cell with no caption still shows an empty label
            // whenever another cell in its row has a caption.
            ViewUtils.setVisible(captionView, rowHasCaption, false);
            // The listener captures the current list and this position at bind time; a later list
            // change leaves it pointing at the old index until the cell is rebound.
            binding.root.setOnClickListener(new GridItemClickListener(binding, currentList, i, title));
        }
        CarouselViewHolder carouselViewHolder = viewHolder instanceof CarouselViewHolder ? (CarouselViewHolder) viewHolder : null;
        if (carouselViewHolder != null) {
            ContentBlock.ImageBlock imageBlock = getItem(i);
            Intrinsics.checkNotNullExpressionValue(imageBlock, "getItem(position)");
            List<ContentBlock.ImageBlock> currentList = getCurrentList();
            Intrinsics.checkNotNullExpressionValue(currentList, "currentList");
            String title = this.title;
            CardProgressBinding binding = carouselViewHolder.binding;
            String imageUrl = imageBlock.getImageUrl();
            String url = imageUrl == null ? "" : imageUrl;
            ImageView imageView = binding.image;
            Intrinsics.checkNotNullExpressionValue(imageView, "galleryBlockImage");
            // In the carousel binding, header serves as the progress bar and footer as the caption
            // text view, hence the casts.
            CommonUtils2.loadImage(url, imageView, (ProgressBar) binding.header, null, null, false);
            ((TextView) binding.footer).setText(imageBlock.getCaption());
            TextView captionView = (TextView) binding.footer;
            Intrinsics.checkNotNullExpressionValue(captionView, "galleryBlockCaption");
            // Captions are shown only when some image of the gallery has one.
            boolean anyHasCaption = false;
            // Scans the whole list rather than one row, so each bind costs more as the gallery
            // grows; the first non-empty caption ends the scan.
            for (ContentBlock.ImageBlock listBlock : currentList) {
                String caption = listBlock.getCaption();
                if (caption != null && caption.length() != 0) {
                    anyHasCaption = true;
                    break;
                }
            }
            // As a result, either every carousel caption view bound with this list is visible,
            // possibly empty, or none is.
            ViewUtils.setVisible(captionView, anyHasCaption, false);
            // The listener goes on the binding's layout root and carries the same list, position
            // and title data as in the grid branch.
            binding.getLayout().setOnClickListener(new CarouselClickListener(binding, currentList, i, title));
        }
        PreviewViewHolder previewViewHolder = viewHolder instanceof PreviewViewHolder ? (PreviewViewHolder) viewHolder : null;
        if (previewViewHolder != null) {
            ContentBlock.ImageBlock imageBlock = getItem(i);
            Intrinsics.checkNotNullExpressionValue(imageBlock, "getItem(position)");
            String title = this.title;
            PreviewItemBinding binding = previewViewHolder.binding;
            String imageUrl = imageBlock.getImageUrl();
            String url = imageUrl == null ? "" : imageUrl;
            ImageView imageView = binding.image;
            Intrinsics.checkNotNullExpressionValue(imageView, "bridgeGalleryPreviewImage");
            CommonUtils2.loadImage(url, imageView, binding.progress, null, null, false);
            // A null title is shown as empty text, and the title view is hidden when the title is
            // null or empty.
            binding.title.setText(title != null ? title : "");
            TextView titleView = binding.title;
            Intrinsics.checkNotNullExpressionValue(titleView, "bridgeGalleryPreviewTitle");
            ViewUtils.setVisible(titleView, !(title == null || title.length() == 0), false);
            binding.caption.setText(imageBlock.getCaption());
            TextView captionView = binding.caption;
            Intrinsics.checkNotNullExpressionValue(captionView, "bridgeGalleryPreviewCaption");
            String caption = imageBlock.getCaption();
            // Unlike in the grid and carousel branches, preview caption visibility depends only on
            // this item's own caption.
            ViewUtils.setVisible(captionView, !(caption == null || caption.length() == 0), false);
            String link = imageBlock.getLink();
            // A non-empty link shows the link icon and makes the whole item tappable.
            if (link != null && link.length() != 0) {
                ImageView linkView = binding.imageLink;
                Intrinsics.checkNotNullExpressionValue(linkView, "bridgeGalleryPreviewImageLink");
                ViewUtils.setVisible(linkView, true, false);
                binding.root.setOnClickListener(new BlockClickListener(imageBlock, 1));
            } else {
                ImageView linkView = binding.imageLink;
                Intrinsics.checkNotNullExpressionValue(linkView, "bridgeGalleryPreviewImageLink");
                ViewUtils.setVisible(linkView, false, false);
                // Clearing matters because holders are reused; without it, an item with no link
                // would keep the listener of a linked item bound earlier.
                binding.root.setOnClickListener(null);
            }
        }
    }

    /**
     * The view type argument is ignored and the layout comes from galleryType, so every holder
     * this adapter creates has the same type.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        switch (this.galleryType) {
            case CAROUSEL:
                CarouselViewHolder.CarouselViewHolderFactory factory = CarouselViewHolder.factory;
                View carouselItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bridge_gallery_carousel_item, viewGroup, false);
                String str = "Missing required view with ID: ";
                // i3 always holds the id currently being looked up, so the exception names the
                // first required view missing from the inflated layout.
                int i3 = R.id.galleryBlockCaption;
                TextView textView = (TextView) carouselItem.findViewById(R.id.galleryBlockCaption);
                if (textView != null) {
                    i3 = R.id.galleryBlockImage;
                    ImageView imageView = (ImageView) carouselItem.findViewById(R.id.galleryBlockImage);
                    if (imageView != null) {
                        i3 = R.id.galleryBlockProgress;
                        ProgressBar progressBar = (ProgressBar) carouselItem.findViewById(R.id.galleryBlockProgress);
                        if (progressBar != null) {
                            // The carousel item root must be a ConstraintLayout, or this cast
                            // throws ClassCastException.
                            ConstraintLayout cardProgressBridge = (ConstraintLayout) carouselItem;
                            CardProgressBinding cardProgressBinding = new CardProgressBinding(cardProgressBridge, textView, imageView, progressBar);
                            CarouselViewHolder carouselViewHolder = new CarouselViewHolder(cardProgressBinding);
                            return carouselViewHolder;
                        }
                    }
                }
                // Reached only when a lookup returned null; for example, a layout without
                // galleryBlockImage gives a message naming that id's resource.
                throw new NullPointerException(str.concat(carouselItem.getResources().getResourceName(i3)));
            case GRID:
                GridViewHolder.GridViewHolderFactory factory2 = GridViewHolder.factory;
                View gridItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bridge_gallery_grid_item, viewGroup, false);
                String str2 = "Missing required view with ID: ";
                int i4 = R.id.bridgeGalleryGridCaption;
                TextView textView2 = (TextView) gridItem.findViewById(R.id.bridgeGalleryGridCaption);
                if (textView2 != null) {
                    i4 = R.id.bridgeGalleryGridImage;
                    ImageView imageView2 = (ImageView) gridItem.findViewById(R.id.bridgeGalleryGridImage);
                    if (imageView2 != null) {
                        i4 = R.id.bridgeGalleryGridProgress;
                        ProgressBar progressBar2 = (ProgressBar) gridItem.findViewById(R.id.bridgeGalleryGridProgress);
                        if (progressBar2 != null) {
                            // Same checks as the carousel branch, in the order caption, image,
                            // progress, and the root must again be a ConstraintLayout.
                            ConstraintLayout progressBridge = (ConstraintLayout) gridItem;
                            ProgressBinding progressBinding = new ProgressBinding(progressBridge, textView2, imageView2, progressBar2);
                            GridViewHolder gridViewHolder = new GridViewHolder(progressBinding);
                            return gridViewHolder;
                        }
                    }
                }
                throw new NullPointerException(str2.concat(gridItem.getResources().getResourceName(i4)));
            case PREVIEW:
                PreviewViewHolder.PreviewViewHolderFactory factory3 = PreviewViewHolder.factory;
                // The preview layout needs six children, looked up in the order caption, error,
                // image, link icon, progress, title, and its root goes to the binding without a
                // cast.
                View previewItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bridge_gallery_preview_item, viewGroup, false);
                String str3 = "Missing required view with ID: ";
                int i5 = R.id.bridgeGalleryPreviewCaption;
                TextView textView3 = (TextView) previewItem.findViewById(R.id.bridgeGalleryPreviewCaption);
                if (textView3 != null) {
                    i5 = R.id.bridgeGalleryPreviewError;
                    TextView textView4 = (TextView) previewItem.findViewById(R.id.bridgeGalleryPreviewError);
                    if (textView4 != null) {
                        i5 = R.id.bridgeGalleryPreviewImage;
                        ImageView imageView3 = (ImageView) previewItem.findViewById(R.id.bridgeGalleryPreviewImage);
                        if (imageView3 != null) {
                            i5 = R.id.bridgeGalleryPreviewImageLink;
                            ImageView imageView4 = (ImageView) previewItem.findViewById(R.id.bridgeGalleryPreviewImageLink);
                            if (imageView4 != null) {
                                i5 = R.id.bridgeGalleryPreviewProgress;
                                ProgressBar progressBar3 = (ProgressBar) previewItem.findViewById(R.id.bridgeGalleryPreviewProgress);
                                if (progressBar3 != null) {
                                    i5 = R.id.bridgeGalleryPreviewTitle;
                                    TextView textView5 = (TextView) previewItem.findViewById(R.id.bridgeGalleryPreviewTitle);
                                    if (textView5 != null) {
                                        PreviewItemBinding previewItemBinding = new PreviewItemBinding(previewItem, textView3, imageView3, imageView4, progressBar3, textView5);
                                        PreviewViewHolder previewViewHolder = new PreviewViewHolder(previewItemBinding);
                                        return previewViewHolder;
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException(str3.concat(previewItem.getResources().getResourceName(i5)));
            // Thrown for any GalleryType value other than CAROUSEL, GRID and PREVIEW.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
