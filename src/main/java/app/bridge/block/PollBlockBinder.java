/*
 * Builds the card view for a poll content block. It inflates the poll layout and looks up every
 * required child view, then fills in the hero image, title, timing info, sponsor image and
 * call-to-action button. After that it applies optional colors, border, corner radius and fonts
 * from the block's UI config theme. The block is held from construction and read on each
 * createView call, so each view reflects the block's values at that moment. A poll with no options
 * gets no view at all, and sponsors are bound into the flexbox container as the last step.
 */
package app.bridge.block;

import app.core.CommonUtils2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.cysanix.bridge.core.domain.models.BridgeButtonTheme;
import com.cysanix.bridge.core.domain.models.BridgePollTheme;
import com.cysanix.bridge.core.domain.models.BridgePollUiConfig;
import com.cysanix.bridge.core.domain.models.BridgeThemeFont;
import com.cysanix.bridge.core.domain.models.BridgeThemeRadius;
import com.cysanix.bridge.core.domain.models.ContentBlock;
import com.cysanix.bridge.core.domain.models.Sponsor;

import java.util.Collection;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;

import app.ui.listeners.PollTimeFormatter;

import app.databinding.GroupPairBinding;

import bridge.ui.BridgeUtils;
import bridge.ui.ThemeBinder;

import dotlayout.ViewUtils;

import app.linear.solver.ArrayUtils;

import perf.logging.SponsorBinder;

import uk.co.tallevel.fli.birmingham.R;

public final class PollBlockBinder implements BlockViewFactory<ContentBlock.PollBlock> {
    /**
     * Source of every value shown in the card; it is read again on each createView call rather
     * than copied into fields.
     */
    public final ContentBlock.PollBlock block;

    public PollBlockBinder(ContentBlock.PollBlock block) {
        this.block = block;
    }

    /**
     * Returns the card root, or null when the poll has no options. Throws NullPointerException
     * naming the first required child view that the inflated layout lacks.
     */
    @Override
    public View createView(ViewGroup parent) {
        BridgePollTheme theme;
        BridgePollTheme theme2;
        BridgePollTheme theme4;
        // Null and empty option collections are treated alike: the caller gets no view for this
        // block.
        Collection<?> options = this.block.getOptions();
        if (options == null || options.isEmpty()) {
            return null;
        }
        // attachToRoot is false, so the parent only supplies layout params and the caller must add
        // the returned view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.bridge_poll_block, parent, false);
        // i always holds the ID of the lookup in progress. When a lookup returns null, the nested
        // ifs fall through and the exception at the end names exactly that view, e.g.
        // pollBlockInfo if only the info text is absent.
        int i = R.id.pollBlockButton;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(v, R.id.pollBlockButton);
        if (materialButton != null) {
            i = R.id.pollBlockImage;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(v, R.id.pollBlockImage);
            if (imageView != null) {
                i = R.id.pollBlockImageProgress;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(v, R.id.pollBlockImageProgress);
                if (progressBar != null) {
                    i = R.id.pollBlockInfo;
                    TextView textView = (TextView) ViewBindings.findChildViewById(v, R.id.pollBlockInfo);
                    if (textView != null) {
                        i = R.id.pollBlockPlayIcon;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(v, R.id.pollBlockPlayIcon);
                        if (imageView2 != null) {
                            i = R.id.pollBlockSponsorContainer;
                            View sponsorContainer = ViewBindings.findChildViewById(v, R.id.pollBlockSponsorContainer);
                            if (sponsorContainer != null) {
                                // The sponsor container is itself the flexbox; the binding
                                // receives it as both root and container, and that binding is what
                                // SponsorBinder fills at the end.
                                FlexboxLayout flexboxLayout = (FlexboxLayout) sponsorContainer;
                                GroupPairBinding groupPairBinding = new GroupPairBinding(flexboxLayout, flexboxLayout);
                                i = R.id.pollBlockSponsorImage;
                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(v, R.id.pollBlockSponsorImage);
                                if (imageView3 != null) {
                                    i = R.id.pollBlockTitle;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(v, R.id.pollBlockTitle);
                                    if (textView2 != null) {
                                        // The inflated root must be a MaterialCardView; the cast
                                        // throws ClassCastException otherwise.
                                        MaterialCardView materialCardView = (MaterialCardView) v;
                                        ContentBlock.HeroBlock heroMedia = this.block.getHeroMedia();
                                        // A video thumbnail takes priority over the plain image
                                        // URL. With neither, both the image and its progress bar
                                        // are hidden, so no empty frame or spinner remains.
                                        String videoThumbnail = heroMedia != null ? heroMedia.getVideoThumbnail() : null;
                                        if (videoThumbnail != null) {
                                            // The progress bar is handed to the loader together
                                            // with the image view.
                                            CommonUtils2.loadImage(videoThumbnail, imageView, progressBar, null, null, true);
                                            ViewUtils.setVisible(imageView, true, false);
                                        } else {
                                            ContentBlock.HeroBlock heroMedia2 = this.block.getHeroMedia();
                                            String imageUrl = heroMedia2 != null ? heroMedia2.getImageUrl() : null;
                                            if (imageUrl != null) {
                                                CommonUtils2.loadImage(imageUrl, imageView, progressBar, null, null, true);
                                                ViewUtils.setVisible(imageView, true, false);
                                            } else {
                                                ViewUtils.setVisible(imageView, false, false);
                                                ViewUtils.setVisible(progressBar, false, false);
                                            }
                                        }
                                        BridgePollUiConfig uiConfig2 = this.block.getUiConfig();
                                        // The nested null checks let a missing config, theme or
                                        // color leave the progress bar's default tint;
                                        // parseColorOrNull yielding null has the same effect.
                                        Integer parseColorOrNull = BridgeUtils.parseColorOrNull((uiConfig2 == null || (theme2 = uiConfig2.getTheme()) == null) ? null : theme2.getSelectedOptionBackgroundColor());
                                        if (parseColorOrNull != null) {
                                            progressBar.setProgressTintList(ColorStateList.valueOf(parseColorOrNull.intValue()));
                                        }
                                        textView2.setText(this.block.getLabel());
                                        Resources resources = parent.getResources();
                                        // The info line is built from the poll status, vote count,
                                        // validity window and results date in one formatter call.
                                        textView.setText(PollTimeFormatter.formatPollInfo(resources, PollTimeFormatter.getPollStatus(this.block), this.block.getVotes(), this.block.getValidFrom(), this.block.getValidTo(), this.block.getResultsDate()));
                                        // Click handling goes to BlockClickListener, which
                                        // receives this binder.
                                        materialButton.setOnClickListener(new BlockClickListener(this, 0));
                                        String sponsorImageUrl = this.block.getSponsorImageUrl();
                                        // The sponsor image shows only for a non-null, non-empty
                                        // URL, and it is loaded without a progress bar; otherwise
                                        // the view is hidden.
                                        if (!(sponsorImageUrl == null || sponsorImageUrl.length() == 0)) {
                                            String sponsorImageUrl2 = this.block.getSponsorImageUrl();
                                            CommonUtils2.loadImage(sponsorImageUrl2, imageView3, null, null, null, false);
                                            ViewUtils.setVisible(imageView3, true, false);
                                        } else {
                                            ViewUtils.setVisible(imageView3, false, false);
                                        }
                                        BridgePollUiConfig uiConfig3 = this.block.getUiConfig();
                                        Integer parseColorOrNull2 = BridgeUtils.parseColorOrNull((uiConfig3 == null || (theme = uiConfig3.getTheme()) == null) ? null : theme.getBackgroundColor());
                                        // Without a usable theme background color, the card falls
                                        // back to the app theme's backgroundColor attribute, with
                                        // -1 as the default if that attribute is unresolved.
                                        materialCardView.setCardBackgroundColor(parseColorOrNull2 != null ? parseColorOrNull2.intValue() : CommonUtils2.getThemeColor(materialCardView.getContext(), R.attr.backgroundColor, -1));
                                        BridgePollUiConfig uiConfig4 = this.block.getUiConfig();
                                        // Everything in this block needs a theme. Without one, the
                                        // card keeps the layout's stroke, radius, text styling and
                                        // button styling.
                                        if (uiConfig4 != null && (theme4 = uiConfig4.getTheme()) != null) {
                                            Integer parseColorOrNull3 = BridgeUtils.parseColorOrNull(theme4.getBackgroundBorderColor());
                                            // A 1dp stroke is added only when a border color
                                            // parses, so an absent or unparsable color leaves the
                                            // card without this stroke.
                                            if (parseColorOrNull3 != null) {
                                                int intValue = parseColorOrNull3.intValue();
                                                materialCardView.setStrokeWidth(ViewUtils.dpToPx(1));
                                                materialCardView.setStrokeColor(intValue);
                                            }
                                            BridgeThemeRadius backgroundRadius = theme4.getBackgroundRadius();
                                            // Only SHARP (0) and SMOOTH (4dp) change the radius;
                                            // any other value keeps the layout's radius.
                                            if (backgroundRadius != null) {
                                                if (backgroundRadius == BridgeThemeRadius.SHARP) {
                                                    materialCardView.setRadius(0.0f);
                                                } else if (backgroundRadius == BridgeThemeRadius.SMOOTH) {
                                                    materialCardView.setRadius(ViewUtils.dpToPx(4));
                                                }
                                            }
                                            BridgeThemeFont titleFont = theme4.getTitleFont();
                                            String titleFontColor = theme4.getTitleFontColor();
                                            Context context4 = materialCardView.getContext();
                                            // colorOnBackground, or black when that attribute is
                                            // unresolved, is passed to ThemeBinder as the default
                                            // color alongside the theme's title font and color.
                                            ThemeBinder.applyTextTheme(textView2, titleFont, titleFontColor, CommonUtils2.getThemeColor(context4, R.attr.colorOnBackground, Color.BLACK));
                                            BridgeThemeFont captionFont = theme4.getCaptionFont();
                                            String captionFontColor = theme4.getCaptionFontColor();
                                            Context context5 = materialCardView.getContext();
                                            // The caption (info) text uses the same default color
                                            // as the title, but with the caption font settings.
                                            ThemeBinder.applyTextTheme(textView, captionFont, captionFontColor, CommonUtils2.getThemeColor(context5, R.attr.colorOnBackground, Color.BLACK));
                                            // The five button fields of the poll theme are bundled
                                            // into a BridgeButtonTheme so the shared button
                                            // styling applies.
                                            ThemeBinder.applyButtonTheme(materialButton, new BridgeButtonTheme(theme4.getButtonFont(), theme4.getButtonFontColor(), theme4.getButtonRadius(), theme4.getButtonBorderColor(), theme4.getButtonBackgroundColor()));
                                        }
                                        // The poll status picks the button label.
                                        int ordinal = ArrayUtils.ordinal(PollTimeFormatter.getPollStatus(this.block));
                                        // Ordinal 3 sets the pending label and is the only case
                                        // passing false to applyPollButtonTheme; ordinals 4 to 11
                                        // all pass true. Any other ordinal, such as 0, keeps the
                                        // layout's button text and styling, yet the button is
                                        // still made visible below.
                                        if (ordinal == 3) {
                                            Resources resources2 = parent.getResources();
                                            String string = resources2.getString(R.string.bridge_poll_block_button_pending);
                                            materialButton.setText(string);
                                            BridgePollUiConfig uiConfig5 = this.block.getUiConfig();
                                            ThemeBinder.applyPollButtonTheme(materialButton, false, uiConfig5 == null ? null : uiConfig5.getTheme());
                                        } else if (ordinal == 4 || ordinal == 5) {
                                            Resources resources3 = parent.getResources();
                                            String string2 = resources3.getString(R.string.bridge_poll_block_button_vote_now);
                                            materialButton.setText(string2);
                                            BridgePollUiConfig uiConfig6 = this.block.getUiConfig();
                                            ThemeBinder.applyPollButtonTheme(materialButton, true, uiConfig6 == null ? null : uiConfig6.getTheme());
                                        } else if (ordinal == 6 || ordinal == 11) {
                                            Resources resources4 = parent.getResources();
                                            String string3 = resources4.getString(R.string.bridge_poll_block_button_see_vote);
                                            materialButton.setText(string3);
                                            BridgePollUiConfig uiConfig7 = this.block.getUiConfig();
                                            ThemeBinder.applyPollButtonTheme(materialButton, true, uiConfig7 == null ? null : uiConfig7.getTheme());
                                        } else if (ordinal == 10) {
                                            Resources resources5 = parent.getResources();
                                            String string4 = resources5.getString(R.string.bridge_poll_block_button_see_options);
                                            materialButton.setText(string4);
                                            BridgePollUiConfig uiConfig8 = this.block.getUiConfig();
                                            ThemeBinder.applyPollButtonTheme(materialButton, true, uiConfig8 == null ? null : uiConfig8.getTheme());
                                        } else if (ordinal == 7 || ordinal == 8 || ordinal == 9) {
                                            Resources resources6 = parent.getResources();
                                            String string5 = resources6.getString(R.string.bridge_poll_block_button_see_results);
                                            materialButton.setText(string5);
                                            BridgePollUiConfig uiConfig9 = this.block.getUiConfig();
                                            ThemeBinder.applyPollButtonTheme(materialButton, true, uiConfig9 == null ? null : uiConfig9.getTheme());
                                        }
                                        // Visibility is forced after labelling, whichever branch
                                        // ran, including none.
                                        ViewUtils.setVisible(materialButton, true, false);
                                        Sponsor sponsor = this.block.getSponsor();
                                        // Without a sponsor the flexbox is left as inflated.
                                        if (sponsor == null) {
                                            return materialCardView;
                                        }
                                        // The single sponsor is wrapped in a one-element list for
                                        // the binder.
                                        SponsorBinder.bindSponsors(groupPairBinding, java.util.Collections.singletonList(sponsor));
                                        return materialCardView;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns i into the package-qualified
        // name shown in the message.
        String resourceName = v.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
