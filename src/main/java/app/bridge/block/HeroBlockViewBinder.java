/*
 * Builds the hero block's view. It inflates the hero layout under the Bridge_Hero theme, resolves
 * every required child into a LargeCardBinding, and then fills the image, title, caption, detail
 * chips, sponsors, summary and author section from the block. Lookups run in order inside a
 * labelled block: the first missing view breaks out, and missingId then names it in the
 * NullPointerException thrown at the end. When a lifecycle owner is given, scroll offsets are
 * observed so the card fades and the header title appears. The single-argument createView always
 * throws.
 */
package app.bridge.block;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.cysanix.bridge.core.domain.models.Author;
import com.cysanix.bridge.core.domain.models.AuthorSocialHandle;
import com.cysanix.bridge.core.domain.models.BridgeAuthorHandle;
import com.cysanix.bridge.core.domain.models.ContentBlock;

import ads.bridge.TransportHelper;

import app.core.CommonUtils2;
import app.databinding.ConstraintContentBinding;
import app.databinding.GroupPairBinding;
import app.databinding.LargeCardBinding;
import app.ui.listeners.ItemActionClickListener;

import bridge.ui.BridgeUtils;

import dotlayout.ViewUtils;

import kotlin.NoWhenBranchMatchedException;
import kotlin.NotImplementedError;

import java.time.LocalDateTime;

import perf.logging.SponsorBinder;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import uk.co.tallevel.fli.birmingham.R;

/**
 * Holds the one HeroBlock it renders. Each call to the four-argument createView inflates and fills
 * a fresh view from it.
 */
public final class HeroBlockViewBinder implements ContentBlockViewBinder<ContentBlock.HeroBlock> {
    public final ContentBlock.HeroBlock block;

    public HeroBlockViewBinder(ContentBlock.HeroBlock block) {
        this.block = block;
    }

    @Override
    public View createView(ViewGroup parent, LifecycleOwner lifecycleOwner,
                           MutableLiveData<Float> scrollOffset, TextView titleView) {
        Context parentContext = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(parentContext, R.style.Bridge_Hero)
        );

        // attachToRoot is false, so the caller must add the returned root itself; parent only
        // supplies layout params.
        View rootView = inflater.inflate(R.layout.bridge_hero_block, parent, false);

        // Id of the view being looked up, reported when it is missing from the layout
        int missingId = R.id.heroBlockAuthorDivider;
        // Each lookup records its id in missingId before testing for null, so the throw after this
        // block reports exactly the first absent view. Reaching the return skips that throw.
        bind:
        {
            View authorDividerView = ViewBindings.findChildViewById(rootView, R.id.heroBlockAuthorDivider);
            if (authorDividerView == null) {
                break bind;
            }

            missingId = R.id.heroBlockAuthorItem;
            View authorItemView = ViewBindings.findChildViewById(rootView, R.id.heroBlockAuthorItem);
            if (authorItemView == null) {
                break bind;
            }

            ShapeableImageView authorImage = null;
            TextView authorName = null;
            TextView authorTitle = null;
            FlexboxLayout ordinaryAuthorSocials = null;
            // The author lookups use their own id tracker. A null at any of the four steps leaves
            // ordinaryAuthorSocials null, which is why the single check below covers all of them
            // and names the last id tried.
            int missingAuthorId = R.id.authorImage;
            authorViews:
            {
                authorImage = (ShapeableImageView) ViewBindings.findChildViewById(authorItemView, R.id.authorImage);
                if (authorImage == null) {
                    break authorViews;
                }
                missingAuthorId = R.id.authorName;
                authorName = (TextView) ViewBindings.findChildViewById(authorItemView, R.id.authorName);
                if (authorName == null) {
                    break authorViews;
                }
                missingAuthorId = R.id.authorTitle;
                authorTitle = (TextView) ViewBindings.findChildViewById(authorItemView, R.id.authorTitle);
                if (authorTitle == null) {
                    break authorViews;
                }
                missingAuthorId = R.id.flexbox;
                ordinaryAuthorSocials = (FlexboxLayout) ViewBindings.findChildViewById(authorItemView, R.id.flexbox);
            }
            if (ordinaryAuthorSocials == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(authorItemView.getResources().getResourceName(missingAuthorId)));
            }

            // The author item must be a ConstraintLayout in the layout, or this cast throws
            // ClassCastException.
            ConstraintLayout authorItemLayout = (ConstraintLayout) authorItemView;
            ConstraintContentBinding authorItemBinding = new ConstraintContentBinding(authorItemLayout, authorImage,
                    authorName, authorTitle, ordinaryAuthorSocials);

            missingId = R.id.heroBlockCaption;
            TextView heroBlockCaption = (TextView) ViewBindings.findChildViewById(rootView, R.id.heroBlockCaption);
            if (heroBlockCaption == null) {
                break bind;
            }

            missingId = R.id.heroBlockDetailsFlexbox;
            FlexboxLayout detailsFlexbox = (FlexboxLayout) ViewBindings.findChildViewById(rootView,
                    R.id.heroBlockDetailsFlexbox);
            if (detailsFlexbox == null) {
                break bind;
            }

            missingId = R.id.heroBlockImage;
            ImageView heroBlockImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.heroBlockImage);
            if (heroBlockImage == null) {
                break bind;
            }

            missingId = R.id.heroBlockPlayIcon;
            ImageView imagePlayIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.heroBlockPlayIcon);
            if (imagePlayIcon == null) {
                break bind;
            }

            missingId = R.id.heroBlockProgress;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.heroBlockProgress);
            if (progressBar == null) {
                break bind;
            }

            missingId = R.id.heroBlockSponsorsContainer;
            View sponsorsView = ViewBindings.findChildViewById(rootView, R.id.heroBlockSponsorsContainer);
            if (sponsorsView == null) {
                break bind;
            }
            FlexboxLayout sponsorsFlexbox = (FlexboxLayout) sponsorsView;
            // The same FlexboxLayout is passed for both arguments of the sponsors binding.
            GroupPairBinding sponsorsBinding = new GroupPairBinding(sponsorsFlexbox, sponsorsFlexbox);

            missingId = R.id.heroBlockSummary;
            TextView heroBlockSummary = (TextView) ViewBindings.findChildViewById(rootView, R.id.heroBlockSummary);
            if (heroBlockSummary == null) {
                break bind;
            }

            missingId = R.id.heroBlockSummaryDivider;
            View summaryDividerView = ViewBindings.findChildViewById(rootView, R.id.heroBlockSummaryDivider);
            if (summaryDividerView == null) {
                break bind;
            }

            missingId = R.id.heroBlockTitle;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.heroBlockTitle);
            if (title == null) {
                break bind;
            }

            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            LargeCardBinding binding = new LargeCardBinding(rootLayout, authorDividerView, authorItemBinding,
                    heroBlockCaption, detailsFlexbox, heroBlockImage, imagePlayIcon, progressBar, sponsorsBinding,
                    heroBlockSummary, summaryDividerView, title);

            final String empty = "";

            // Special blocks load the video thumbnail and get a click listener plus load and error
            // callbacks that show the badge. Other blocks load the plain image URL with no
            // callbacks and no click listener. In both paths the play icon starts hidden.
            if (block.isSpecialBlock()) {
                ViewUtils.setVisible(imagePlayIcon, false, false);

                String videoThumbnail = block.getVideoThumbnail();

                // A null thumbnail is passed to the loader as an empty string rather than null.
                CommonUtils2.loadImage(videoThumbnail == null ? "" : videoThumbnail,
                        heroBlockImage,
                        progressBar,
                        new HeroImageLoadedListener(binding),
                        new HeroImageErrorListener(binding),
                        true);

                // Type 1 of ItemActionClickListener receives this binder as its target.
                rootLayout.setOnClickListener(new ItemActionClickListener(this, 1));
            } else {
                ViewUtils.setVisible(imagePlayIcon, false, false);

                String imageUrl = block.getImageUrl();

                CommonUtils2.loadImage(imageUrl == null ? "" : imageUrl, heroBlockImage, progressBar, null, null, true);
            }

            title.setText(block.getTitle());
            // getTitle must be non-null because length() is called on it. An empty title hides the
            // card title, and the header title below as well.
            ViewUtils.setVisible(title, block.getTitle().length() > 0, false);

            // The header title label is optional; when given, it mirrors the card title's text and
            // visibility.
            if (titleView != null) {
                titleView.setText(block.getTitle());
            }

            if (titleView != null) {
                ViewUtils.setVisible(titleView, block.getTitle().length() > 0, false);
            }

            heroBlockCaption.setText(block.getCaption());
            // The caption is hidden when it is null or empty.
            ViewUtils.setVisible(heroBlockCaption, !(block.getCaption() == null || block.getCaption().length() == 0), false);

            // The row is cleared first so that the date, category and read-time views added below
            // appear in that order, each only when its value is non-null.
            detailsFlexbox.removeAllViews();

            Context context = detailsFlexbox.getContext();

            if (block.getDate() != null) {
                TextView dateView = new TextView(context, null, 0, R.style.Bridge_HeroBlock_DateStyle);

                LocalDateTime date = block.getDate();
                Context context1 = rootLayout.getContext();
                Intrinsics.checkNotNullExpressionValue(context1, "root.context");

                // The date is shown as fuzzy relative time, formatted with the root layout's
                // context.
                dateView.setText(BridgeUtils.formatFuzzyTime(date, context1));

                detailsFlexbox.addView(dateView);
            }

            if (block.getCategory() != null) {
                TextView categoryView = new TextView(context, null, 0, R.style.Bridge_HeroBlock_CategoryStyle);

                categoryView.setText(block.getCategory());

                detailsFlexbox.addView(categoryView);
            }

            Number minutesToRead = block.getReadMinutes();
            if (minutesToRead != null) {
                // intValue truncates a fractional Number, so 4.7 minutes is shown as 4.
                int min = minutesToRead.intValue();

                TextView readMinutesView = new TextView(context, null, 0, R.style.Bridge_HeroBlock_ReadMinutesStyle);

                // getQuantityString chooses the locale's plural form for min and also formats min
                // into the string.
                readMinutesView.setText(readMinutesView.getContext().getResources().getQuantityString(R.plurals.bridge_read_minutes, min, min));

                detailsFlexbox.addView(readMinutesView);
            }

            // The sponsors container is visible only for a non-empty list; getSponsors must not
            // return null here.
            ViewUtils.setVisible(sponsorsFlexbox, !block.getSponsors().isEmpty(), false);

            SponsorBinder.bindSponsors(sponsorsBinding, block.getSponsors());

            heroBlockSummary.setText(block.getSummary());
            ViewUtils.setVisible(heroBlockSummary, !(block.getSummary() == null || block.getSummary().length() == 0), false);

            // Scroll observation is tied to lifecycleOwner. With no owner the card never fades,
            // and scrollOffset goes unused.
            if (lifecycleOwner != null) {
                TransportHelper.observeWith(scrollOffset, lifecycleOwner, new HeroAlphaOffsetListener(titleView, binding));
            }

            // The divider and the author row follow the same rule: both are hidden when the block
            // has no author.
            ViewUtils.setVisible(authorDividerView, !(block.getAuthor() == null), false);

            ViewUtils.setVisible(authorItemLayout, !(block.getAuthor() == null), false);

            Author author = block.getAuthor();

            // The avatar is visible only for a non-null, non-blank image URL; a missing author
            // counts as having no URL.
            ViewUtils.setVisible(authorImage, !((author == null ? null : author.getImageUrl()) == null || StringsKt.isBlank(author.getImageUrl())), false);

            if (!((author == null ? null : author.getImageUrl()) == null || author.getImageUrl().length() == 0)) {
                String authorImageUrl = author == null ? null : author.getImageUrl();
                // The avatar loads with no progress bar and no callbacks.
                CommonUtils2.loadImage(authorImageUrl == null ? "" : authorImageUrl, authorImage, null, null, null, true);
            }

            ViewUtils.setVisible(authorName, !((author == null ? null : author.getName()) == null || StringsKt.isBlank(author.getName())), false);

            // Name and title get 8dp start padding only when the avatar is visible, so without an
            // avatar they sit flush left. This depends on the avatar's visibility having been set
            // just above.
            authorName.setPadding(authorImage.getVisibility() == View.VISIBLE ? ViewUtils.dpToPx(8) : 0, 0, 0, 0);
            String name = author == null ? null : author.getName();
            authorName.setText(name == null ? "" : name);

            ViewUtils.setVisible(authorTitle, !((author == null ? null : author.getTitle()) == null || StringsKt.isBlank(author.getTitle())), false);

            authorTitle.setPadding(authorImage.getVisibility() == View.VISIBLE ? ViewUtils.dpToPx(8) : 0, 0, 0, 0);
            String authorTitleText = author == null ? null : author.getTitle();
            authorTitle.setText(authorTitleText != null ? authorTitleText : empty);

            // The socials row is visible only when the handle list is non-null and non-empty; it
            // is cleared before being refilled.
            ViewUtils.setVisible(ordinaryAuthorSocials, !((author == null ? null : author.getSocialHandles()) == null || author.getSocialHandles().isEmpty()), false);

            ordinaryAuthorSocials.removeAllViews();

            if (author != null && author.getSocialHandles() != null) {
                for (AuthorSocialHandle h : author.getSocialHandles()) {
                    // Each handle inflates its own item under the Bridge_Hero theme with the
                    // author row's context, unattached. The item is added to the socials flexbox
                    // at the end of the iteration.
                    LayoutInflater inflater2 = LayoutInflater.from(
                            new ContextThemeWrapper(
                                    authorItemBinding.root.getContext(),
                                    R.style.Bridge_Hero
                            )
                    );

                    View handleView = inflater2.inflate(R.layout.bridge_author_handle_item, authorItemBinding.root, false);

                    // Same missing-view pattern as above: a null handleName leaves handleType
                    // null, so the one check reports whichever id was tried last.
                    int missingHandleId = R.id.handleName;
                    TextView handleName = (TextView) ViewBindings.findChildViewById(handleView, R.id.handleName);
                    TextView handleType = null;
                    if (handleName != null) {
                        missingHandleId = R.id.handleType;
                        handleType = (TextView) ViewBindings.findChildViewById(handleView, R.id.handleType);
                    }
                    if (handleType == null) {
                        throw new NullPointerException("Missing required view with ID: "
                                .concat(handleView.getResources().getResourceName(missingHandleId)));
                    }

                    View handleRoot = (ConstraintLayout) handleView;
                    Context handleContext = handleRoot.getContext();
                    BridgeAuthorHandle provider = h.getProvider();
                    int platformName;
                    // Each provider maps to a platform label string. Any other enum value throws
                    // NoWhenBranchMatchedException, and a null provider makes the switch throw
                    // NullPointerException.
                    switch (provider) {
                        case FACEBOOK:
                            platformName = R.string.bridge_social_platform_facebook;
                            break;
                        case LINKEDIN:
                            platformName = R.string.bridge_social_platform_linkedin;
                            break;
                        case PINTEREST:
                            platformName = R.string.bridge_social_platform_interest;
                            break;
                        case REDDIT:
                            platformName = R.string.bridge_social_platform_reddit;
                            break;
                        case TWITTER:
                            platformName = R.string.bridge_social_platform_twitter;
                            break;
                        case WHATSAPP:
                            platformName = R.string.bridge_social_platform_whatsapp;
                            break;
                        case YOUTUBE:
                            platformName = R.string.bridge_social_platform_youtube;
                            break;
                        case TWITCH:
                            platformName = R.string.bridge_social_platform_twitch;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }

                    // The label reads as the platform name followed by ": ".
                    handleType.setText(Intrinsics.stringPlus(handleContext.getString(platformName), ": "));

                    // Link and handle are HTML-escaped before being placed in the anchor markup.
                    // String.valueOf turns a null link or handle into the text "null".
                    handleName.setText(Html.fromHtml("<a href=\"" + TextUtils.htmlEncode(String.valueOf(h.getLink())) + "\"> "
                            + TextUtils.htmlEncode(String.valueOf(h.getHandle()))));
                    // LinkMovementMethod makes the anchor respond to taps; without it the link
                    // would render but do nothing.
                    handleName.setMovementMethod(LinkMovementMethod.getInstance());

                    ordinaryAuthorSocials.addView(handleRoot);
                }
            }

            return binding.root;
        }
        // Reached only through break bind, with missingId holding the id of the first view not
        // found.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(missingId)));
    }

    /**
     * This overload always throws NotImplementedError; only the four-argument createView builds
     * the view.
     */
    @Override
    public View createView(ViewGroup viewGroup) {
        throw new NotImplementedError();
    }
}
