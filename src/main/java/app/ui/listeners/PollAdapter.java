/*
 * Renders a poll screen as a RecyclerView list of typed PollItem rows: hero media, a title with
 * status text, vote options, an option carousel, a success panel and a sponsor image. Each
 * PollItem subclass sets a fixed viewType from 0 to 5, which getItemViewType returns.
 * onCreateViewHolder inflates and checks the matching layout for that type, and onBindViewHolder
 * fills the holder according to the item's class. List updates go through ListAdapter's differ,
 * which matches rows by label and runs its diffs on one shared background thread. Option taps
 * reach the onPollItemSelected callback, which is handed to option and carousel holders when they
 * are created.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.cysanix.bridge.core.domain.models.BridgePollTheme;
import com.cysanix.bridge.core.domain.models.BridgePollUiConfig;
import com.cysanix.bridge.core.domain.models.BridgeThemeFont;
import com.cysanix.bridge.core.domain.models.ContentBlock;

import java.time.LocalDateTime;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import uk.co.tallevel.fli.birmingham.R;

import app.bridge.block.BlockViewFactory;
import app.core.CommonUtils2;
import app.databinding.CardProgressBinding;
import app.databinding.FooterBinding;
import app.databinding.OptionBinding;
import app.databinding.OverlayGroupBinding;
import app.databinding.SwitchableLayoutBinding;
import app.databinding.TextPairBinding;
import app.poll.ui.PollViewHelper;
import app.poll.view.ClickListener;
import app.poll.view.ConstraintViewHolder;
import app.poll.view.ContentViewHolder;
import app.poll.view.FooterViewHolder;
import app.poll.view.HeaderViewHolder;
import app.poll.view.PollOptionViewHolder;
import app.poll.view.PollPagerViewHolder;
import bridge.ui.BridgeUtils;
import bridge.ui.ThemeBinder;
import dotlayout.ViewUtils;

public final class PollAdapter extends ListAdapter<PollAdapter.PollItem, RecyclerView.ViewHolder> {
    /**
     * Callback that receives the chosen option. It is passed into each PollOptionViewHolder and
     * PollPagerViewHolder at creation, so it stays fixed for the adapter's life.
     */
    public final Function1<ContentBlock.PollOption, Unit> onPollItemSelected;

    public PollAdapter(Function1<? super ContentBlock.PollOption, Unit> function1) {
        // createConfig reads the static diffCallback and DIFF_EXECUTOR, and class initialisation
        // has set both before any constructor runs.
        super(PollAdapter.createConfig());

        // The cast only narrows the generic type from a wildcard and is not checked at runtime.
        this.onPollItemSelected = (Function1<ContentBlock.PollOption, Unit>) function1;
    }

    /**
     * Row identity is the label. Single rows use fixed strings such as HERO or TITLE, and
     * PollOptionItem uses the option id, so a new TitleItem is matched to the old one and updated
     * in place rather than removed and reinserted.
     */
    public static final DiffUtil.ItemCallback<PollItem> diffCallback = new DiffUtil.ItemCallback<>() {
        @Override
        public boolean areItemsTheSame(PollItem oldItem, PollItem newItem) {
            return Intrinsics.areEqual(oldItem.label, newItem.label);
        }

        @Override
        public boolean areContentsTheSame(PollItem oldItem, PollItem newItem) {
            // Contents are compared by hashCode alone, and when the two values differ ListAdapter
            // rebinds that row.
            return oldItem.hashCode() == newItem.hashCode();
        }
    };

    /**
     * A single thread is shared by every PollAdapter instance, so background diffs from all
     * adapters run one after another.
     */
    private static final Executor DIFF_EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Builds the differ config from diffCallback and a shared single-thread executor.
     */
    private static AsyncDifferConfig<PollItem> createConfig() {
        AsyncDifferConfig.Builder<PollItem> builder = new AsyncDifferConfig.Builder<>(diffCallback);
        builder.setBackgroundThreadExecutor(DIFF_EXECUTOR);
        return builder.build();
    }

    @Override
    public int getItemViewType(int position) {
        // viewType comes from the PollItem subclass constructor, so each item kind maps to exactly
        // one branch of onCreateViewHolder.
        return getItem(position).viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The whole body sits in a try so that the checked Exception for an unknown type can leave
        // through sneakyThrow without a throws clause. The NullPointerExceptions thrown below pass
        // through the same catch unchanged.
        try {
            Intrinsics.checkNotNullParameter(parent, "parent");
            if (viewType == 0) {
                ContentViewHolder.Companion companion = ContentViewHolder.COMPANION;
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.bridge_poll_fragment_hero_item, parent, false);
                // The variable i always holds the id currently being looked up. When a lookup
                // returns null, the exception therefore names that missing view's resource,
                // whether it is the image, the progress bar or the play icon.
                int i = R.id.pollFragmentImage;
                ImageView findViewById = (ImageView) inflate.findViewById(R.id.pollFragmentImage);
                if (findViewById != null) {
                    i = R.id.pollFragmentImageProgress;
                    ProgressBar findViewById2 = (ProgressBar) inflate.findViewById(R.id.pollFragmentImageProgress);
                    if (findViewById2 != null) {
                        i = R.id.pollFragmentPlayIcon;
                        ImageView findViewById3 = (ImageView) inflate.findViewById(R.id.pollFragmentPlayIcon);
                        if (findViewById3 != null) {
                            return new ContentViewHolder(new CardProgressBinding((ConstraintLayout) inflate, findViewById, findViewById2, findViewById3));
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
            } else if (viewType == 1) {
                ConstraintViewHolder.Companion companion2 = ConstraintViewHolder.COMPANION;
                // The title row needs both the info and the title text views, checked in that
                // order.
                View inflate2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.bridge_poll_fragment_title_item, parent, false);
                int i2 = R.id.pollFragmentInfo;
                TextView findViewById4 = (TextView) inflate2.findViewById(R.id.pollFragmentInfo);
                if (findViewById4 != null) {
                    i2 = R.id.pollFragmentTitle;
                    TextView findViewById5 = (TextView) inflate2.findViewById(R.id.pollFragmentTitle);
                    if (findViewById5 != null) {
                        return new ConstraintViewHolder(new TextPairBinding((ConstraintLayout) inflate2, findViewById4, findViewById5));
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i2)));
            } else if (viewType == 2) {
                FooterViewHolder.Companion companion3 = FooterViewHolder.COMPANION;
                // The success layout needs all four children: the content frame, the link, the
                // message and the sponsor image.
                View inflate3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.bridge_poll_fragment_success_item, parent, false);
                int i3 = R.id.pollFragmentSuccessContentBlock;
                FrameLayout findViewById6 = (FrameLayout) inflate3.findViewById(R.id.pollFragmentSuccessContentBlock);
                if (findViewById6 != null) {
                    i3 = R.id.pollFragmentSuccessLink;
                    TextView findViewById7 = (TextView) inflate3.findViewById(R.id.pollFragmentSuccessLink);
                    if (findViewById7 != null) {
                        i3 = R.id.pollFragmentSuccessMessage;
                        TextView findViewById8 = (TextView) inflate3.findViewById(R.id.pollFragmentSuccessMessage);
                        if (findViewById8 != null) {
                            i3 = R.id.pollFragmentSuccessSponsor;
                            ImageView findViewById9 = (ImageView) inflate3.findViewById(R.id.pollFragmentSuccessSponsor);
                            if (findViewById9 != null) {
                                return new FooterViewHolder(new FooterBinding((ConstraintLayout) inflate3, findViewById6, findViewById7, findViewById8, findViewById9));
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(i3)));
            } else if (viewType == 3) {
                PollOptionViewHolder.Companion companion4 = PollOptionViewHolder.COMPANION;
                Function1<ContentBlock.PollOption, Unit> function1 = this.onPollItemSelected;
                Intrinsics.checkNotNullParameter(function1, "onPollItemSelected");
                View inflate4 = LayoutInflater.from(parent.getContext()).inflate(R.layout.bridge_poll_fragment_vertical_poll_item, parent, false);
                int i4 = R.id.barrier;
                // The barrier is only checked for presence and is not passed to the binding. The
                // root itself is cast to MaterialCardView and becomes the card view.
                if (((Barrier) inflate4.findViewById(R.id.barrier)) != null) {
                    MaterialCardView cardView = (MaterialCardView) inflate4;
                    i4 = R.id.pollFragmentVerticalItemIcon;
                    ImageView findViewById10 = (ImageView) inflate4.findViewById(R.id.pollFragmentVerticalItemIcon);
                    if (findViewById10 != null) {
                        i4 = R.id.pollFragmentVerticalItemIconBackground;
                        View findViewById11 = inflate4.findViewById(R.id.pollFragmentVerticalItemIconBackground);
                        if (findViewById11 != null) {
                            i4 = R.id.pollFragmentVerticalItemImage;
                            ShapeableImageView findViewById12 = (ShapeableImageView) inflate4.findViewById(R.id.pollFragmentVerticalItemImage);
                            if (findViewById12 != null) {
                                i4 = R.id.pollFragmentVerticalItemLabel;
                                TextView findViewById13 = (TextView) inflate4.findViewById(R.id.pollFragmentVerticalItemLabel);
                                if (findViewById13 != null) {
                                    i4 = R.id.pollFragmentVerticalItemProgress;
                                    ProgressBar findViewById14 = (ProgressBar) inflate4.findViewById(R.id.pollFragmentVerticalItemProgress);
                                    if (findViewById14 != null) {
                                        i4 = R.id.pollFragmentVerticalVoteCount;
                                        TextView findViewById15 = (TextView) inflate4.findViewById(R.id.pollFragmentVerticalVoteCount);
                                        if (findViewById15 != null) {
                                            return new PollOptionViewHolder(new OptionBinding(cardView, findViewById10, findViewById11, findViewById12, findViewById13, findViewById14, findViewById15), function1);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate4.getResources().getResourceName(i4)));
            } else if (viewType != 4) {
                if (viewType == 5) {
                    HeaderViewHolder.Companion companion5 = HeaderViewHolder.COMPANION;
                    View inflate5 = LayoutInflater.from(parent.getContext()).inflate(R.layout.bridge_poll_fragment_sponsor, parent, false);
                    ImageView findViewById16 = (ImageView) inflate5.findViewById(R.id.pollFragmentSponsorImage);
                    if (findViewById16 != null) {
                        return new HeaderViewHolder(new SwitchableLayoutBinding((ConstraintLayout) inflate5, findViewById16, 1));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate5.getResources().getResourceName(R.id.pollFragmentSponsorImage)));
                }
                throw new Exception("Unknown view type");
            } else {
                PollPagerViewHolder.Companion companion6 = PollPagerViewHolder.COMPANION;
                Function1<ContentBlock.PollOption, Unit> function12 = this.onPollItemSelected;
                Intrinsics.checkNotNullParameter(function12, "onPollItemSelected");
                View inflate6 = LayoutInflater.from(parent.getContext()).inflate(R.layout.bridge_poll_fragment_horizontal_poll_container, parent, false);
                // The carousel layout's root is the ViewPager2 itself, so it serves as both
                // arguments of the binding.
                Objects.requireNonNull(inflate6, "rootView");
                ViewPager2 viewPager2 = (ViewPager2) inflate6;
                return new PollPagerViewHolder(new OverlayGroupBinding(viewPager2, viewPager2), function12);
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this outer throw is never reached. It only lets the
            // catch block end without a return value.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // These three holders start null and are set only when their instanceof check passes. A
        // holder of the wrong kind is then left unbound instead of failing a cast.
        PollOptionViewHolder pollOptionViewHolder = null;
        PollPagerViewHolder pollPagerViewHolder = null;
        HeaderViewHolder headerViewHolder = null;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // Dispatch is on the item's class. The first three branches cast the holder directly and
        // rely on onCreateViewHolder having built it for the same viewType.
        PollItem item = getItem(i);
        if (item instanceof PollItem.HeroItem) {
            ContentViewHolder contentViewHolder = (ContentViewHolder) viewHolder;
            PollItem.HeroItem heroItem = (PollItem.HeroItem) item;
            Intrinsics.checkNotNullParameter(heroItem, "data");
            CardProgressBinding cardProgressBinding = contentViewHolder.binding;
            BridgePollTheme heroTheme = heroItem.theme;
            // The theme background is applied only when a theme exists and its colour parses.
            // Otherwise the layout keeps whatever background it already has.
            Integer parseColorOrNull = BridgeUtils.parseColorOrNull(heroTheme != null ? heroTheme.getBackgroundColor() : null);
            if (parseColorOrNull != null) {
                cardProgressBinding.getLayout().setBackgroundColor(parseColorOrNull.intValue());
            }
            // The image source falls back from the video thumbnail to the image URL and then to an
            // empty string, so loadImage never receives null. For example, a block with no
            // thumbnail but an image URL loads the image URL.
            String videoThumbnail = heroItem.block.getVideoThumbnail();
            if (videoThumbnail == null) {
                videoThumbnail = heroItem.block.getImageUrl();
            }
            if (videoThumbnail == null) {
                videoThumbnail = "";
            }
            ImageView imageView = cardProgressBinding.image;
            Intrinsics.checkNotNullExpressionValue(imageView, "pollFragmentImage");
            CommonUtils2.loadImage(videoThumbnail, imageView, (ProgressBar) cardProgressBinding.header, null, null, true);
            String sourceSystem = heroItem.block.getSourceSystem();
            // Playback is offered only when both sourceSystem and sourceSystemId are non-empty. In
            // that case the play icon shows, the whole card becomes clickable, and the method
            // returns early.
            if (sourceSystem != null && sourceSystem.length() != 0) {
                String sourceSystemId = heroItem.block.getSourceSystemId();
                if (sourceSystemId != null && sourceSystemId.length() != 0) {
                    ImageView imageView2 = (ImageView) cardProgressBinding.footer;
                    Intrinsics.checkNotNullExpressionValue(imageView2, "pollFragmentPlayIcon");
                    ViewUtils.setVisible(imageView2, true, false);
                    cardProgressBinding.getLayout().setOnClickListener(new NavigationClickListener(heroItem, 1));
                    return;
                }
            }
            // Otherwise the listener is cleared and the icon hidden. This matters because a
            // recycled holder may still carry the click handler and icon from an earlier hero.
            cardProgressBinding.getLayout().setOnClickListener(null);
            ImageView imageView3 = (ImageView) cardProgressBinding.footer;
            Intrinsics.checkNotNullExpressionValue(imageView3, "pollFragmentPlayIcon");
            ViewUtils.setVisible(imageView3, false, false);
        } else if (item instanceof PollItem.TitleItem) {
            ConstraintViewHolder constraintViewHolder = (ConstraintViewHolder) viewHolder;
            PollItem.TitleItem titleItem = (PollItem.TitleItem) item;
            Intrinsics.checkNotNullParameter(titleItem, "data");
            // The binding's subtitle field holds the pollFragmentTitle view and its title field
            // holds pollFragmentInfo, as the null-check labels show. The title text goes into
            // pollFragmentTitle, which is hidden when the text is null or empty.
            TextPairBinding textPairBinding = constraintViewHolder.binding;
            ((TextView) textPairBinding.subtitle).setText(titleItem.text);
            TextView textView = (TextView) textPairBinding.subtitle;
            Intrinsics.checkNotNullExpressionValue(textView, "pollFragmentTitle");
            String titleText = titleItem.text;
            ViewUtils.setVisible(textView, !(titleText == null || titleText.length() == 0), false);
            TextView textView2 = textPairBinding.title;
            Resources resources = ((TextView) constraintViewHolder.binding.subtitle).getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "viewBinding.pollFragmentTitle.resources");
            // The info line is the status text built from pollState, the vote count and the start,
            // end and results dates, with the view's resources used for strings.
            textView2.setText(PollTimeFormatter.buildPollStatus(resources, titleItem.pollState, titleItem.votes, titleItem.startDate, titleItem.endDate, titleItem.resultsDate));
            TextView textView3 = (TextView) textPairBinding.subtitle;
            Intrinsics.checkNotNullExpressionValue(textView3, "pollFragmentTitle");
            BridgePollTheme theme = titleItem.theme;
            BridgeThemeFont titleFont = theme == null ? null : theme.getTitleFont();
            BridgePollTheme theme2 = titleItem.theme;
            String titleFontColor = theme2 == null ? null : theme2.getTitleFontColor();
            Context context = ((TextView) textPairBinding.subtitle).getContext();
            Intrinsics.checkNotNullExpressionValue(context, "pollFragmentTitle.context");
            // Each view gets its font and colour from the theme when a theme exists, or null for
            // both when it does not. In both calls the colour resolved from the colorOnBackground
            // attribute is supplied as the last argument.
            ThemeBinder.applyTextTheme(textView3, titleFont, titleFontColor, Integer.valueOf(CommonUtils2.getThemeColor(context, R.attr.colorOnBackground, -16777216)));
            TextView textView4 = textPairBinding.title;
            Intrinsics.checkNotNullExpressionValue(textView4, "pollFragmentInfo");
            BridgePollTheme theme3 = titleItem.theme;
            BridgeThemeFont captionFont = theme3 == null ? null : theme3.getCaptionFont();
            BridgePollTheme theme4 = titleItem.theme;
            String captionFontColor = theme4 == null ? null : theme4.getCaptionFontColor();
            Context context2 = textPairBinding.title.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "pollFragmentInfo.context");
            ThemeBinder.applyTextTheme(textView4, captionFont, captionFontColor, Integer.valueOf(CommonUtils2.getThemeColor(context2, R.attr.colorOnBackground, -16777216)));
        } else if (item instanceof PollItem.SuccessItem) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) viewHolder;
            PollItem.SuccessItem successItem = (PollItem.SuccessItem) item;
            Intrinsics.checkNotNullParameter(successItem, "data");
            FooterBinding footerBinding = footerViewHolder.binding;
            View root = footerBinding.root;
            BridgePollTheme theme5 = successItem.theme;
            // The background uses the theme colour if it parses, and otherwise the backgroundColor
            // theme attribute from getThemeColor. Unlike the hero row, a colour is therefore
            // always set.
            Integer parseColorOrNull2 = BridgeUtils.parseColorOrNull(theme5 == null ? null : theme5.getBackgroundColor());
            if (parseColorOrNull2 == null) {
                Context context3 = footerBinding.root.getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "root.context");
                parseColorOrNull2 = Integer.valueOf(CommonUtils2.getThemeColor(context3, R.attr.backgroundColor, -1));
            }
            root.setBackgroundColor(parseColorOrNull2.intValue());
            ContentBlock contentBlock = successItem.contentBlock;
            // The frame is cleared first so a recycled holder does not stack an older block's
            // view. A null contentBlock leaves the frame empty.
            footerBinding.contentBlock.removeAllViews();
            if (contentBlock != null) {
                ViewGroup viewGroup = footerBinding.contentBlock;
                // rendererFor picks a BlockViewFactory for the block, whose view is created
                // against the frame and then added to it.
                BlockViewFactory mapBlock = androidx.activity.HeroBlockMapper.rendererFor(contentBlock);
                FrameLayout frameLayout = footerBinding.contentBlock;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "pollFragmentSuccessContentBlock");
                viewGroup.addView(mapBlock.createView(frameLayout));
            }
            TextView textView5 = footerBinding.message;
            textView5.setText(successItem.message);
            BridgePollTheme theme6 = successItem.theme;
            BridgeThemeFont titleFont2 = theme6 == null ? null : theme6.getTitleFont();
            BridgePollTheme theme7 = successItem.theme;
            // The message takes the theme's title font and colour and passes null as the last
            // argument, unlike the title row.
            ThemeBinder.applyTextTheme(textView5, titleFont2, theme7 == null ? null : theme7.getTitleFontColor(), null);
            TextView textView6 = footerBinding.link;
            String linkText = successItem.linkText;
            // The link shows only when linkText is non-empty. Its visible text is linkUrl when
            // that is non-null and linkText otherwise, so linkText "More" with a null linkUrl
            // reads "More".
            if (linkText != null && linkText.length() != 0) {
                String linkUrl = successItem.linkUrl;
                textView6.setText(linkUrl == null ? successItem.linkText : linkUrl);
                // Bit 8 is ORed into the current paint flags, keeping any flags already set.
                textView6.setPaintFlags(textView6.getPaintFlags() | 8);
                BridgePollTheme theme8 = successItem.theme;
                BridgeThemeFont titleFont3 = theme8 == null ? null : theme8.getTitleFont();
                BridgePollTheme theme9 = successItem.theme;
                ThemeBinder.applyTextTheme(textView6, titleFont3, theme9 == null ? null : theme9.getTitleFontColor(), null);
                ViewUtils.setVisible(textView6, true, false);
                textView6.setOnClickListener(new ClickListener(successItem, 0));
            } else {
                Intrinsics.checkNotNullExpressionValue(textView6, "");
                // With no link text the view is hidden, so a recycled holder shows no stale link.
                ViewUtils.setVisible(textView6, false, false);
            }
            String sponsorImageUrl = successItem.sponsorImageUrl;
            // The sponsor image loads and shows only for a non-empty URL. Otherwise it is hidden,
            // so a recycled row keeps no earlier sponsor.
            if (sponsorImageUrl != null && sponsorImageUrl.length() != 0) {
                String sponsorImageUrl2 = successItem.sponsorImageUrl;
                ImageView imageView4 = footerBinding.sponsor;
                Intrinsics.checkNotNullExpressionValue(imageView4, "pollFragmentSuccessSponsor");
                CommonUtils2.loadImage(sponsorImageUrl2, imageView4, null, null, null, true);
                ImageView imageView5 = footerBinding.sponsor;
                Intrinsics.checkNotNullExpressionValue(imageView5, "pollFragmentSuccessSponsor");
                ViewUtils.setVisible(imageView5, true, false);
            } else {
                ImageView imageView6 = footerBinding.sponsor;
                Intrinsics.checkNotNullExpressionValue(imageView6, "pollFragmentSuccessSponsor");
                ViewUtils.setVisible(imageView6, false, false);
            }
        } else if (item instanceof PollItem.PollOptionItem) {
            if (viewHolder instanceof PollOptionViewHolder) {
                pollOptionViewHolder = (PollOptionViewHolder) viewHolder;
            }
            if (pollOptionViewHolder != null) {
                PollItem.PollOptionItem pollOptionItem = (PollItem.PollOptionItem) item;
                Intrinsics.checkNotNullParameter(pollOptionItem, "data");
                OptionBinding optionBinding = pollOptionViewHolder.binding;
                // Both size arguments use the carousel image width dimension. The callback comes
                // from the holder, which received onPollItemSelected when it was created.
                PollViewHelper.POLL_BINDER.bindPollItem(pollOptionItem, optionBinding.root, optionBinding.image, optionBinding.progress, optionBinding.label, optionBinding.iconBackground, optionBinding.icon, optionBinding.voteCount, pollOptionViewHolder.onPollItemSelected, R.dimen.pollFragmentPollCarouselImageWidth, R.dimen.pollFragmentPollCarouselImageWidth, false);
            }
        } else if (item instanceof PollItem.CarouselItem) {
            if (viewHolder instanceof PollPagerViewHolder) {
                pollPagerViewHolder = (PollPagerViewHolder) viewHolder;
            }
            if (pollPagerViewHolder != null) {
                PollItem.CarouselItem carouselItem = (PollItem.CarouselItem) item;
                Intrinsics.checkNotNullParameter(carouselItem, "carousel");
                // The offscreen page limit equals the option count, so with 3 options 3 pages are
                // kept, and a null list uses 10. The options are then handed to the holder's own
                // adapter.
                List<PollItem.PollOptionItem> options = carouselItem.options;
                ((ViewPager2) pollPagerViewHolder.binding.view).setOffscreenPageLimit(options == null ? 10 : options.size());
                pollPagerViewHolder.adapter.submitList(carouselItem.options);
            }
        } else if (item instanceof PollItem.SponsorItem) {
            if (viewHolder instanceof HeaderViewHolder) {
                headerViewHolder = (HeaderViewHolder) viewHolder;
            }
            if (headerViewHolder != null) {
                PollItem.SponsorItem sponsorItem = (PollItem.SponsorItem) item;
                Intrinsics.checkNotNullParameter(sponsorItem, "data");
                SwitchableLayoutBinding switchableLayoutBinding = headerViewHolder.binding;
                // The image is shown only for a non-empty URL. The last loadImage argument is
                // false here, where the hero and success rows pass true.
                if (sponsorItem.imageUrl.length() > 0) {
                    String imageUrl = sponsorItem.imageUrl;
                    ImageView imageView7 = (ImageView) switchableLayoutBinding.view;
                    Intrinsics.checkNotNullExpressionValue(imageView7, "pollFragmentSponsorImage");
                    CommonUtils2.loadImage(imageUrl, imageView7, null, null, null, false);
                    ImageView imageView8 = (ImageView) switchableLayoutBinding.view;
                    Intrinsics.checkNotNullExpressionValue(imageView8, "pollFragmentSponsorImage");
                    ViewUtils.setVisible(imageView8, true, false);
                } else {
                    ImageView imageView9 = (ImageView) switchableLayoutBinding.view;
                    Intrinsics.checkNotNullExpressionValue(imageView9, "pollFragmentSponsorImage");
                    ViewUtils.setVisible(imageView9, false, false);
                }
            }
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable is thrown as is while callers
        // see only a RuntimeException return type.
        throw (T) thrown;
    }

    /**
     * Base row model: label is the diff identity and viewType selects the layout, and each
     * subclass fixes both in its constructor.
     */
    public static abstract class PollItem {
        public final String label;
        public final int viewType;

        public PollItem(String label, int viewType) {
            this.label = label;
            this.viewType = viewType;
        }

        /**
         * Hero row with viewType 0 and label HERO. Its theme may be null, which leaves the
         * background untouched when bound.
         */
        public static final class HeroItem extends PollItem {
            public final ContentBlock.HeroBlock block;
            public final BridgePollTheme theme;

            public HeroItem(ContentBlock.HeroBlock heroBlock, BridgePollTheme bridgePollTheme) {
                super("HERO", 0);
                this.block = heroBlock;
                this.theme = bridgePollTheme;
            }
        }

        /**
         * Title row with viewType 1 and label TITLE. Its votes and three dates go to
         * PollTimeFormatter.buildPollStatus when bound.
         */
        public static final class TitleItem extends PollItem {
            public final String text;
            public final int pollState;
            public final Integer votes;
            public final LocalDateTime startDate;
            public final LocalDateTime endDate;
            public final LocalDateTime resultsDate;
            public final BridgePollTheme theme;

            public TitleItem(String text, int pollState, Integer votes, LocalDateTime startDate, LocalDateTime endDate, LocalDateTime resultsDate, BridgePollTheme bridgePollTheme) {
                super("TITLE", 1);
                // pollState (0 stands for none) is checked before any field is assigned.
                if (pollState == 0) throw new NullPointerException("pollState");
                this.text = text;
                this.pollState = pollState;
                this.votes = votes;
                this.startDate = startDate;
                this.endDate = endDate;
                this.resultsDate = resultsDate;
                this.theme = bridgePollTheme;
            }
        }

        /**
         * Success row with viewType 2. Its contentBlock, theme, link fields and sponsor URL are
         * each null-checked when bound.
         */
        public static final class SuccessItem extends PollItem {
            public final ContentBlock contentBlock;
            public final String message;
            public final BridgePollTheme theme;
            public final String linkText;
            public final String linkUrl;
            public final String sponsorImageUrl;

            public SuccessItem(ContentBlock contentBlock, String message, BridgePollTheme bridgePollTheme, String linkText, String linkUrl, String sponsorImageUrl) {
                super("SUCCESS", 2);
                this.contentBlock = contentBlock;
                this.message = message;
                this.theme = bridgePollTheme;
                this.linkText = linkText;
                this.linkUrl = linkUrl;
                this.sponsorImageUrl = sponsorImageUrl;
            }
        }

        /**
         * Option row with viewType 3, used both directly in the list and inside CarouselItem.
         */
        public static final class PollOptionItem extends PollItem {
            public final ContentBlock.PollOption option;
            public final String imageUrl;
            public final String uiLabel;
            public final boolean highlighted;
            public final int pollState;
            public final BridgePollUiConfig uiConfig;
            public final Integer imageWidth;
            public final Integer imageHeight;

            public PollOptionItem(ContentBlock.PollOption pollOption, String imageUrl, String uiLabel, boolean highlighted, int pollState, BridgePollUiConfig bridgePollUiConfig, Integer imageWidth, Integer imageHeight) {
                // The label is the option id, so option rows match across updates by id, and a
                // null pollOption fails here before any field is set. The same zero-pollState rule
                // as TitleItem follows.
                super(pollOption.getId(), 3);
                if (pollState == 0) throw new NullPointerException("pollState");
                this.option = pollOption;
                this.imageUrl = imageUrl;
                this.uiLabel = uiLabel;
                this.highlighted = highlighted;
                this.pollState = pollState;
                this.uiConfig = bridgePollUiConfig;
                this.imageWidth = imageWidth;
                this.imageHeight = imageHeight;
            }
        }

        /**
         * Carousel row with viewType 4. Its options may be null, which binds with an offscreen
         * limit of 10.
         */
        public static final class CarouselItem extends PollItem {
            public final List<PollItem.PollOptionItem> options;

            public CarouselItem(List<PollItem.PollOptionItem> list) {
                super("CAROUSEL", 4);
                this.options = list;
            }
        }

        /**
         * Sponsor row with viewType 5. imageUrl is read with length() when bound, and an empty
         * string hides the image.
         */
        public static final class SponsorItem extends PollItem {
            public final String imageUrl;

            public SponsorItem(String imageUrl) {
                super("SPONSOR", 5);
                this.imageUrl = imageUrl;
            }
        }
    }
}
