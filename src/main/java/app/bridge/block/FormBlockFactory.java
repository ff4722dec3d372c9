/*
 * Builds a card for a form block: a hero image, title, description, a call-to-action button and an
 * optional sponsor row, all styled from the block's optional theme. createView first looks up
 * every required child in a fixed order, stopping at the first one missing and throwing with its
 * resource name. Only when all children are found does it bind content. Theme values are parsed
 * colors and enums that fall back to app theme attributes, or to the layout's own styling, when
 * absent or unparsable. The button theme is applied before the explicit button background, so that
 * background is set last.
 */
package app.bridge.block;

import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.cysanix.bridge.core.domain.models.BridgeButtonTheme;
import com.cysanix.bridge.core.domain.models.SyneLioTheme;
import com.cysanix.bridge.core.domain.models.BridgeThemeFont;
import com.cysanix.bridge.core.domain.models.BridgeThemeRadius;
import com.cysanix.bridge.core.domain.models.ContentBlock;
import com.cysanix.bridge.core.domain.models.Sponsor;

import app.core.CommonUtils2;

import app.databinding.GroupPairBinding;

import app.poll.view.ClickListener;

import perf.logging.SponsorBinder;

import bridge.ui.BridgeUtils;
import bridge.ui.ThemeBinder;

import dotlayout.ViewUtils;

import uk.co.tallevel.fli.birmingham.R;

public final class FormBlockFactory implements BlockViewFactory<ContentBlock.FormBlock> {

    public final ContentBlock.FormBlock block;

    public FormBlockFactory(ContentBlock.FormBlock formBlock) {
        this.block = formBlock;
    }

    @Override
    public View createView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bridge_form_block, parent, false);

        // The id of the view looked up last, reported when it is missing
        int missingId = R.id.formBlockButton;
        // Each nested lookup advances missingId before it runs, so leaving any level reports
        // exactly the view not found; for example, a missing title reports formBlockTitle.
        MaterialButton formBlockButton = (MaterialButton) view.findViewById(R.id.formBlockButton);
        if (formBlockButton != null) {
            missingId = R.id.formBlockDescription;
            TextView formBlockDescription = (TextView) view.findViewById(R.id.formBlockDescription);
            if (formBlockDescription != null) {
                missingId = R.id.formBlockImage;
                ImageView formBlockImage = (ImageView) view.findViewById(R.id.formBlockImage);
                if (formBlockImage != null) {
                    missingId = R.id.formBlockImageProgress;
                    ProgressBar formBlockImageProgress = (ProgressBar) view.findViewById(R.id.formBlockImageProgress);
                    if (formBlockImageProgress != null) {
                        missingId = R.id.formBlockPlayIcon;
                        // The play icon is only required to exist; nothing below binds it.
                        if (view.findViewById(R.id.formBlockPlayIcon) != null) {
                            missingId = R.id.formBlockSponsorContainer;
                            View sponsorView = view.findViewById(R.id.formBlockSponsorContainer);
                            if (sponsorView != null) {
                                FlexboxLayout sponsorLayout = (FlexboxLayout) sponsorView;
                                // The sponsor container is a FlexboxLayout, and this binding is
                                // what SponsorBinder receives at the end.
                                GroupPairBinding syneLioSponsorContainer = new GroupPairBinding(sponsorLayout, sponsorLayout);
                                missingId = R.id.formBlockTitle;
                                TextView formBlockTitle = (TextView) view.findViewById(R.id.formBlockTitle);
                                if (formBlockTitle != null) {
                                    // The inflated root itself is the card, so the card styling
                                    // below targets it directly.
                                    MaterialCardView root = (MaterialCardView) view;

                                    Context context = root.getContext();

                                    ContentBlock.HeroBlock heroMedia = ((ContentBlock.FormBlock) block).getHeroMedia();
                                    // The video thumbnail wins over the image URL; the image URL
                                    // is read only when no thumbnail is found, and with no hero
                                    // media both are null.
                                    String videoThumbnail = heroMedia == null ? null : heroMedia.getVideoThumbnail();

                                    if (videoThumbnail == null) {
                                        ContentBlock.HeroBlock heroMedia2 = ((ContentBlock.FormBlock) block).getHeroMedia();
                                        videoThumbnail = heroMedia2 == null ? null : heroMedia2.getImageUrl();
                                    }

                                    // With neither URL, both the image and its progress bar are
                                    // hidden so the card shows no empty image area; otherwise
                                    // loading is handed to loadImage together with the progress
                                    // bar.
                                    if (videoThumbnail != null) {
                                        CommonUtils2.loadImage(
                                            videoThumbnail,
                                            formBlockImage,
                                            formBlockImageProgress,
                                            null,
                                            null,
                                            true);
                                        ViewUtils.setVisible(formBlockImage, true, false);
                                    } else {
                                        ViewUtils.setVisible(formBlockImage, false, false);
                                        ViewUtils.setVisible(formBlockImageProgress, false, false);
                                    }

                                    SyneLioTheme theme = ((ContentBlock.FormBlock) block).getTheme();

                                    // The progress tint follows the title font color; with no
                                    // theme or an unparsable color, the layout's tint is kept.
                                    Number themeColor = BridgeUtils.parseColorOrNull(theme == null ? null : theme.getTitleFontColor());

                                    if (themeColor != null) {
                                        ProgressBar progressBar = formBlockImageProgress;
                                        progressBar.setProgressTintList(ColorStateList.valueOf(themeColor.intValue()));
                                    }

                                    // Title and description are set before the theme fonts and
                                    // colors are applied to them.
                                    formBlockTitle.setText(((ContentBlock.FormBlock) block).getTitle());
                                    formBlockDescription.setText(((ContentBlock.FormBlock) block).getDescription());
                                    // The button gets its listener whatever the theme says, and it
                                    // is made visible further down on every successful path.
                                    formBlockButton.setOnClickListener(new ClickListener(this, 1));

                                    SyneLioTheme theme2 = ((ContentBlock.FormBlock) block).getTheme();

                                    Integer themeColor2 = BridgeUtils.parseColorOrNull(theme2 != null ? theme2.getBackgroundColor() : null);

                                    // Card background: the theme's background color if it parses,
                                    // otherwise the app theme's backgroundColor, otherwise white.
                                    int n = themeColor2 == null ? CommonUtils2.getThemeColor(context, R.attr.backgroundColor, Color.WHITE) : themeColor2;

                                    root.setCardBackgroundColor(n);

                                    SyneLioTheme theme3 = ((ContentBlock.FormBlock) block).getTheme();

                                    // Everything in this branch is skipped without a theme,
                                    // leaving the layout's border, radius, fonts and button
                                    // styling untouched.
                                    if (theme3 != null) {
                                        Number themeColor3 = BridgeUtils.parseColorOrNull(theme3.getBackgroundBorderColor());
                                        // A 1dp border is drawn only when a border color parses;
                                        // otherwise no stroke width is set.
                                        if (themeColor3 != null) {
                                            int intValue = themeColor3.intValue();

                                            root.setStrokeWidth(ViewUtils.dpToPx(1));
                                            root.setStrokeColor(intValue);
                                        }

                                        BridgeThemeRadius backgroundRadius = theme3.getBackgroundRadius();

                                        if (backgroundRadius != null) {
                                            // SHARP gives square corners and SMOOTH a 4dp radius;
                                            // any other value keeps the radius from the layout.
                                            switch (backgroundRadius) {
                                                case SHARP:
                                                    root.setRadius(0.0f);
                                                    break;
                                                case SMOOTH:
                                                    root.setRadius(ViewUtils.dpToPx(4));
                                                    break;
                                            }
                                        }

                                        BridgeThemeFont titleFont = theme3.getTitleFont();

                                        String titleFontColor = theme3.getTitleFontColor();

                                        // The app's colorOnBackground, or black when it is unset,
                                        // goes to applyTextTheme along with the theme's own title
                                        // font and color.
                                        int themeColor4 =
                                            CommonUtils2.getThemeColor(context, R.attr.colorOnBackground, Color.BLACK);

                                        ThemeBinder.applyTextTheme(
                                            formBlockTitle,
                                            titleFont,
                                            titleFontColor,
                                            themeColor4
                                        );

                                        BridgeThemeFont captionFont = theme3.getCaptionFont();

                                        String captionFontColor = theme3.getCaptionFontColor();

                                        int themeColor5 =
                                            CommonUtils2.getThemeColor(context, R.attr.colorOnBackground, Color.BLACK);

                                        // The description uses the caption font and color, with
                                        // the same colorOnBackground value.
                                        ThemeBinder.applyTextTheme(
                                            formBlockDescription,
                                            captionFont,
                                            captionFontColor,
                                            themeColor5
                                        );

                                        // Bundles the five button settings from the block theme
                                        // for applyButtonTheme.
                                        BridgeButtonTheme buttonTheme = new BridgeButtonTheme(
                                            theme3.getButtonFont(),
                                            theme3.getButtonFontColor(),
                                            theme3.getButtonRadius(),
                                            theme3.getButtonBorderColor(),
                                            theme3.getButtonBackgroundColor()
                                        );

                                        ThemeBinder.applyButtonTheme(formBlockButton, buttonTheme);

                                        String buttonBackgroundColor = theme3.getButtonBackgroundColor();

                                        // Set after applyButtonTheme, so a parsable button
                                        // background color from the theme is the last background
                                        // applied to the button.
                                        if (buttonBackgroundColor != null) {
                                            Integer parsed = BridgeUtils.parseColorOrNull(buttonBackgroundColor);
                                            if (parsed != null) {
                                                formBlockButton.setBackgroundColor(parsed);
                                            }
                                        }
                                    }

                                    ViewUtils.setVisible(formBlockButton, true, false);

                                    Sponsor sponsor = ((ContentBlock.FormBlock) block).getSponsor();

                                    // The single sponsor is bound as a one-item list; with no
                                    // sponsor, the container is left as the layout inflated it.
                                    if (sponsor != null) {
                                        SponsorBinder.bind(syneLioSponsorContainer, CollectionsKt.listOf(sponsor));
                                    }

                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup above returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
