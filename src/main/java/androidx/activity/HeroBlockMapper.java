package androidx.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;

import com.cysanix.bridge.core.domain.models.ContentBlock;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.Closeable;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.LinkedHashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.serialization.descriptors.SerialDescriptor;

import app.bridge.block.BlockViewFactory;
import app.bridge.block.ButtonLoadingBlockFactory;
import app.bridge.block.CollectionBlockRenderer;
import app.bridge.block.CollectionHeaderBlockFactory;
import app.bridge.block.EmptyBlockRenderer;
import app.bridge.block.FormBlockFactory;
import app.bridge.block.GalleryBlockRenderer;
import app.bridge.block.HeroBlockViewBinder;
import app.bridge.block.LinkBlockBinder;
import app.bridge.block.ListBlockRenderer;
import app.bridge.block.PollBlockBinder;
import app.bridge.block.QuoteErrorBlockFactory;
import app.bridge.block.TextBlockBinder;
import app.bridge.block.VideoBlockBinder;

import kotlin.jvm.internal.Intrinsics;

// Copied library members that no app caller uses are in HeroBlockMapperResidue.java (not built).
public final class HeroBlockMapper {
    public static final HeroBlockMapper INSTANCE = new HeroBlockMapper();
    /**
     * Each attribute array is read back by position, so reordering entries shifts the index of
     * every attribute after the change.
     */
    public static final int[] ACTION_BAR = {uk.co.tallevel.fli.birmingham.R.attr.background, uk.co.tallevel.fli.birmingham.R.attr.backgroundSplit, uk.co.tallevel.fli.birmingham.R.attr.backgroundStacked, uk.co.tallevel.fli.birmingham.R.attr.contentInsetEnd, uk.co.tallevel.fli.birmingham.R.attr.contentInsetEndWithActions, uk.co.tallevel.fli.birmingham.R.attr.contentInsetLeft, uk.co.tallevel.fli.birmingham.R.attr.contentInsetRight, uk.co.tallevel.fli.birmingham.R.attr.contentInsetStart, uk.co.tallevel.fli.birmingham.R.attr.contentInsetStartWithNavigation, uk.co.tallevel.fli.birmingham.R.attr.customNavigationLayout, uk.co.tallevel.fli.birmingham.R.attr.displayOptions, uk.co.tallevel.fli.birmingham.R.attr.divider, uk.co.tallevel.fli.birmingham.R.attr.elevation, uk.co.tallevel.fli.birmingham.R.attr.height, uk.co.tallevel.fli.birmingham.R.attr.hideOnContentScroll, uk.co.tallevel.fli.birmingham.R.attr.homeAsUpIndicator, uk.co.tallevel.fli.birmingham.R.attr.homeLayout, uk.co.tallevel.fli.birmingham.R.attr.icon, uk.co.tallevel.fli.birmingham.R.attr.indeterminateProgressStyle, uk.co.tallevel.fli.birmingham.R.attr.itemPadding, uk.co.tallevel.fli.birmingham.R.attr.logo, uk.co.tallevel.fli.birmingham.R.attr.navigationMode, uk.co.tallevel.fli.birmingham.R.attr.popupTheme, uk.co.tallevel.fli.birmingham.R.attr.progressBarPadding, uk.co.tallevel.fli.birmingham.R.attr.progressBarStyle, uk.co.tallevel.fli.birmingham.R.attr.subtitle, uk.co.tallevel.fli.birmingham.R.attr.subtitleTextStyle, uk.co.tallevel.fli.birmingham.R.attr.title, uk.co.tallevel.fli.birmingham.R.attr.titleTextStyle};
    public static final int[] ACTION_BAR_LAYOUT = {android.R.attr.layout_gravity};
    public static final int[] ACTION_MENU_ITEM_VIEW = {android.R.attr.minWidth};
    public static final int[] ACTION_MODE = {uk.co.tallevel.fli.birmingham.R.attr.background, uk.co.tallevel.fli.birmingham.R.attr.backgroundSplit, uk.co.tallevel.fli.birmingham.R.attr.closeItemLayout, uk.co.tallevel.fli.birmingham.R.attr.height, uk.co.tallevel.fli.birmingham.R.attr.subtitleTextStyle, uk.co.tallevel.fli.birmingham.R.attr.titleTextStyle};
    public static final int[] ALERT_DIALOG = {android.R.attr.layout, uk.co.tallevel.fli.birmingham.R.attr.buttonIconDimen, uk.co.tallevel.fli.birmingham.R.attr.buttonPanelSideLayout, uk.co.tallevel.fli.birmingham.R.attr.listItemLayout, uk.co.tallevel.fli.birmingham.R.attr.listLayout, uk.co.tallevel.fli.birmingham.R.attr.multiChoiceItemLayout, uk.co.tallevel.fli.birmingham.R.attr.showTitle, uk.co.tallevel.fli.birmingham.R.attr.singleChoiceItemLayout};
    public static final int[] APP_COMPAT_IMAGE_VIEW = {android.R.attr.src, uk.co.tallevel.fli.birmingham.R.attr.srcCompat, uk.co.tallevel.fli.birmingham.R.attr.tint, uk.co.tallevel.fli.birmingham.R.attr.tintMode};
    public static final int[] APP_COMPAT_SEEK_BAR = {android.R.attr.thumb, uk.co.tallevel.fli.birmingham.R.attr.tickMark, uk.co.tallevel.fli.birmingham.R.attr.tickMarkTint, uk.co.tallevel.fli.birmingham.R.attr.tickMarkTintMode};
    public static final int[] APP_COMPAT_TEXT_HELPER = {android.R.attr.textAppearance, android.R.attr.drawableTop, android.R.attr.drawableBottom, android.R.attr.drawableLeft, android.R.attr.drawableRight, android.R.attr.drawableStart, android.R.attr.drawableEnd};
    public static final int[] APP_COMPAT_THEME = {android.R.attr.windowIsFloating, android.R.attr.windowAnimationStyle, uk.co.tallevel.fli.birmingham.R.attr.actionBarDivider, uk.co.tallevel.fli.birmingham.R.attr.actionBarItemBackground, uk.co.tallevel.fli.birmingham.R.attr.actionBarPopupTheme, uk.co.tallevel.fli.birmingham.R.attr.actionBarSize, uk.co.tallevel.fli.birmingham.R.attr.actionBarSplitStyle, uk.co.tallevel.fli.birmingham.R.attr.actionBarStyle, uk.co.tallevel.fli.birmingham.R.attr.actionBarTabBarStyle, uk.co.tallevel.fli.birmingham.R.attr.actionBarTabStyle, uk.co.tallevel.fli.birmingham.R.attr.actionBarTabTextStyle, uk.co.tallevel.fli.birmingham.R.attr.actionBarTheme, uk.co.tallevel.fli.birmingham.R.attr.actionBarWidgetTheme, uk.co.tallevel.fli.birmingham.R.attr.actionButtonStyle, uk.co.tallevel.fli.birmingham.R.attr.actionDropDownStyle, uk.co.tallevel.fli.birmingham.R.attr.actionMenuTextAppearance, uk.co.tallevel.fli.birmingham.R.attr.actionMenuTextColor, uk.co.tallevel.fli.birmingham.R.attr.actionModeBackground, uk.co.tallevel.fli.birmingham.R.attr.actionModeCloseButtonStyle, uk.co.tallevel.fli.birmingham.R.attr.actionModeCloseContentDescription, uk.co.tallevel.fli.birmingham.R.attr.actionModeCloseDrawable, uk.co.tallevel.fli.birmingham.R.attr.actionModeCopyDrawable, uk.co.tallevel.fli.birmingham.R.attr.actionModeCutDrawable, uk.co.tallevel.fli.birmingham.R.attr.actionModeFindDrawable, uk.co.tallevel.fli.birmingham.R.attr.actionModePasteDrawable, uk.co.tallevel.fli.birmingham.R.attr.actionModePopupWindowStyle, uk.co.tallevel.fli.birmingham.R.attr.actionModeSelectAllDrawable, uk.co.tallevel.fli.birmingham.R.attr.actionModeShareDrawable, uk.co.tallevel.fli.birmingham.R.attr.actionModeSplitBackground, uk.co.tallevel.fli.birmingham.R.attr.actionModeStyle, uk.co.tallevel.fli.birmingham.R.attr.actionModeTheme, uk.co.tallevel.fli.birmingham.R.attr.actionModeWebSearchDrawable, uk.co.tallevel.fli.birmingham.R.attr.actionOverflowButtonStyle, uk.co.tallevel.fli.birmingham.R.attr.actionOverflowMenuStyle, uk.co.tallevel.fli.birmingham.R.attr.activityChooserViewStyle, uk.co.tallevel.fli.birmingham.R.attr.alertDialogButtonGroupStyle, uk.co.tallevel.fli.birmingham.R.attr.alertDialogCenterButtons, uk.co.tallevel.fli.birmingham.R.attr.alertDialogStyle, uk.co.tallevel.fli.birmingham.R.attr.alertDialogTheme, uk.co.tallevel.fli.birmingham.R.attr.autoCompleteTextViewStyle, uk.co.tallevel.fli.birmingham.R.attr.borderlessButtonStyle, uk.co.tallevel.fli.birmingham.R.attr.buttonBarButtonStyle, uk.co.tallevel.fli.birmingham.R.attr.buttonBarNegativeButtonStyle, uk.co.tallevel.fli.birmingham.R.attr.buttonBarNeutralButtonStyle, uk.co.tallevel.fli.birmingham.R.attr.buttonBarPositiveButtonStyle, uk.co.tallevel.fli.birmingham.R.attr.buttonBarStyle, uk.co.tallevel.fli.birmingham.R.attr.buttonStyle, uk.co.tallevel.fli.birmingham.R.attr.buttonStyleSmall, uk.co.tallevel.fli.birmingham.R.attr.checkboxStyle, uk.co.tallevel.fli.birmingham.R.attr.checkedTextViewStyle, uk.co.tallevel.fli.birmingham.R.attr.colorAccent, uk.co.tallevel.fli.birmingham.R.attr.colorBackgroundFloating, uk.co.tallevel.fli.birmingham.R.attr.colorButtonNormal, uk.co.tallevel.fli.birmingham.R.attr.colorControlActivated, uk.co.tallevel.fli.birmingham.R.attr.colorControlHighlight, uk.co.tallevel.fli.birmingham.R.attr.colorControlNormal, uk.co.tallevel.fli.birmingham.R.attr.colorError, uk.co.tallevel.fli.birmingham.R.attr.colorPrimary, uk.co.tallevel.fli.birmingham.R.attr.colorPrimaryDark, uk.co.tallevel.fli.birmingham.R.attr.colorSwitchThumbNormal, uk.co.tallevel.fli.birmingham.R.attr.controlBackground, uk.co.tallevel.fli.birmingham.R.attr.dialogCornerRadius, uk.co.tallevel.fli.birmingham.R.attr.dialogPreferredPadding, uk.co.tallevel.fli.birmingham.R.attr.dialogTheme, uk.co.tallevel.fli.birmingham.R.attr.dividerHorizontal, uk.co.tallevel.fli.birmingham.R.attr.dividerVertical, uk.co.tallevel.fli.birmingham.R.attr.dropDownListViewStyle, uk.co.tallevel.fli.birmingham.R.attr.dropdownListPreferredItemHeight, uk.co.tallevel.fli.birmingham.R.attr.editTextBackground, uk.co.tallevel.fli.birmingham.R.attr.editTextColor, uk.co.tallevel.fli.birmingham.R.attr.editTextStyle, uk.co.tallevel.fli.birmingham.R.attr.homeAsUpIndicator, uk.co.tallevel.fli.birmingham.R.attr.imageButtonStyle, uk.co.tallevel.fli.birmingham.R.attr.listChoiceBackgroundIndicator, uk.co.tallevel.fli.birmingham.R.attr.listChoiceIndicatorMultipleAnimated, uk.co.tallevel.fli.birmingham.R.attr.listChoiceIndicatorSingleAnimated, uk.co.tallevel.fli.birmingham.R.attr.listDividerAlertDialog, uk.co.tallevel.fli.birmingham.R.attr.listMenuViewStyle, uk.co.tallevel.fli.birmingham.R.attr.listPopupWindowStyle, uk.co.tallevel.fli.birmingham.R.attr.listPreferredItemHeight, uk.co.tallevel.fli.birmingham.R.attr.listPreferredItemHeightLarge, uk.co.tallevel.fli.birmingham.R.attr.listPreferredItemHeightSmall, uk.co.tallevel.fli.birmingham.R.attr.listPreferredItemPaddingEnd, uk.co.tallevel.fli.birmingham.R.attr.listPreferredItemPaddingLeft, uk.co.tallevel.fli.birmingham.R.attr.listPreferredItemPaddingRight, uk.co.tallevel.fli.birmingham.R.attr.listPreferredItemPaddingStart, uk.co.tallevel.fli.birmingham.R.attr.panelBackground, uk.co.tallevel.fli.birmingham.R.attr.panelMenuListTheme, uk.co.tallevel.fli.birmingham.R.attr.panelMenuListWidth, uk.co.tallevel.fli.birmingham.R.attr.popupMenuStyle, uk.co.tallevel.fli.birmingham.R.attr.popupWindowStyle, uk.co.tallevel.fli.birmingham.R.attr.radioButtonStyle, uk.co.tallevel.fli.birmingham.R.attr.ratingBarStyle, uk.co.tallevel.fli.birmingham.R.attr.ratingBarStyleIndicator, uk.co.tallevel.fli.birmingham.R.attr.ratingBarStyleSmall, uk.co.tallevel.fli.birmingham.R.attr.searchViewStyle, uk.co.tallevel.fli.birmingham.R.attr.seekBarStyle, uk.co.tallevel.fli.birmingham.R.attr.selectableItemBackground, uk.co.tallevel.fli.birmingham.R.attr.selectableItemBackgroundBorderless, uk.co.tallevel.fli.birmingham.R.attr.spinnerDropDownItemStyle, uk.co.tallevel.fli.birmingham.R.attr.spinnerStyle, uk.co.tallevel.fli.birmingham.R.attr.switchStyle, uk.co.tallevel.fli.birmingham.R.attr.textAppearanceLargePopupMenu, uk.co.tallevel.fli.birmingham.R.attr.textAppearanceListItem, uk.co.tallevel.fli.birmingham.R.attr.textAppearanceListItemSecondary, uk.co.tallevel.fli.birmingham.R.attr.textAppearanceListItemSmall, uk.co.tallevel.fli.birmingham.R.attr.textAppearancePopupMenuHeader, uk.co.tallevel.fli.birmingham.R.attr.textAppearanceSearchResultSubtitle, uk.co.tallevel.fli.birmingham.R.attr.textAppearanceSearchResultTitle, uk.co.tallevel.fli.birmingham.R.attr.textAppearanceSmallPopupMenu, uk.co.tallevel.fli.birmingham.R.attr.textColorAlertDialogListItem, uk.co.tallevel.fli.birmingham.R.attr.textColorSearchUrl, uk.co.tallevel.fli.birmingham.R.attr.toolbarNavigationButtonStyle, uk.co.tallevel.fli.birmingham.R.attr.toolbarStyle, uk.co.tallevel.fli.birmingham.R.attr.tooltipForegroundColor, uk.co.tallevel.fli.birmingham.R.attr.tooltipFrameBackground, uk.co.tallevel.fli.birmingham.R.attr.viewInflaterClass, uk.co.tallevel.fli.birmingham.R.attr.windowActionBar, uk.co.tallevel.fli.birmingham.R.attr.windowActionBarOverlay, uk.co.tallevel.fli.birmingham.R.attr.windowActionModeOverlay, uk.co.tallevel.fli.birmingham.R.attr.windowFixedHeightMajor, uk.co.tallevel.fli.birmingham.R.attr.windowFixedHeightMinor, uk.co.tallevel.fli.birmingham.R.attr.windowFixedWidthMajor, uk.co.tallevel.fli.birmingham.R.attr.windowFixedWidthMinor, uk.co.tallevel.fli.birmingham.R.attr.windowMinWidthMajor, uk.co.tallevel.fli.birmingham.R.attr.windowMinWidthMinor, uk.co.tallevel.fli.birmingham.R.attr.windowNoTitle};
    public static final int[] BUTTON_BAR_LAYOUT = {uk.co.tallevel.fli.birmingham.R.attr.allowStacking};
    public static final int[] COMPOUND_BUTTON = {android.R.attr.button, uk.co.tallevel.fli.birmingham.R.attr.buttonCompat, uk.co.tallevel.fli.birmingham.R.attr.buttonTint, uk.co.tallevel.fli.birmingham.R.attr.buttonTintMode};
    public static final int[] LINEAR_LAYOUT_COMPAT = {android.R.attr.gravity, android.R.attr.orientation, android.R.attr.baselineAligned, android.R.attr.baselineAlignedChildIndex, android.R.attr.weightSum, uk.co.tallevel.fli.birmingham.R.attr.divider, uk.co.tallevel.fli.birmingham.R.attr.dividerPadding, uk.co.tallevel.fli.birmingham.R.attr.measureWithLargestChild, uk.co.tallevel.fli.birmingham.R.attr.showDividers};
    public static final int[] LIST_POPUP_WINDOW = {android.R.attr.dropDownHorizontalOffset, android.R.attr.dropDownVerticalOffset};
    public static final int[] MENU_GROUP = {android.R.attr.enabled, android.R.attr.id, android.R.attr.visible, android.R.attr.menuCategory, android.R.attr.orderInCategory, android.R.attr.checkableBehavior};
    public static final int[] MENU_ITEM = {android.R.attr.icon, android.R.attr.enabled, android.R.attr.id, android.R.attr.checked, android.R.attr.visible, android.R.attr.menuCategory, android.R.attr.orderInCategory, android.R.attr.title, android.R.attr.titleCondensed, android.R.attr.alphabeticShortcut, android.R.attr.numericShortcut, android.R.attr.checkable, android.R.attr.onClick, uk.co.tallevel.fli.birmingham.R.attr.actionLayout, uk.co.tallevel.fli.birmingham.R.attr.actionProviderClass, uk.co.tallevel.fli.birmingham.R.attr.actionViewClass, uk.co.tallevel.fli.birmingham.R.attr.alphabeticModifiers, uk.co.tallevel.fli.birmingham.R.attr.contentDescription, uk.co.tallevel.fli.birmingham.R.attr.iconTint, uk.co.tallevel.fli.birmingham.R.attr.iconTintMode, uk.co.tallevel.fli.birmingham.R.attr.numericModifiers, uk.co.tallevel.fli.birmingham.R.attr.showAsAction, uk.co.tallevel.fli.birmingham.R.attr.tooltipText};
    public static final int[] MENU_VIEW = {android.R.attr.windowAnimationStyle, android.R.attr.itemTextAppearance, android.R.attr.horizontalDivider, android.R.attr.verticalDivider, android.R.attr.headerBackground, android.R.attr.itemBackground, android.R.attr.itemIconDisabledAlpha, uk.co.tallevel.fli.birmingham.R.attr.preserveIconSpacing, uk.co.tallevel.fli.birmingham.R.attr.subMenuArrow};
    public static final int[] POPUP_WINDOW = {android.R.attr.popupBackground, android.R.attr.popupAnimationStyle, uk.co.tallevel.fli.birmingham.R.attr.overlapAnchor};
    public static final int[] RECYCLE_LIST_VIEW = {uk.co.tallevel.fli.birmingham.R.attr.paddingBottomNoButtons, uk.co.tallevel.fli.birmingham.R.attr.paddingTopNoTitle};
    public static final int[] SEARCH_VIEW = {android.R.attr.focusable, android.R.attr.maxWidth, android.R.attr.inputType, android.R.attr.imeOptions, uk.co.tallevel.fli.birmingham.R.attr.closeIcon, uk.co.tallevel.fli.birmingham.R.attr.commitIcon, uk.co.tallevel.fli.birmingham.R.attr.defaultQueryHint, uk.co.tallevel.fli.birmingham.R.attr.goIcon, uk.co.tallevel.fli.birmingham.R.attr.iconifiedByDefault, uk.co.tallevel.fli.birmingham.R.attr.layout, uk.co.tallevel.fli.birmingham.R.attr.queryBackground, uk.co.tallevel.fli.birmingham.R.attr.queryHint, uk.co.tallevel.fli.birmingham.R.attr.searchHintIcon, uk.co.tallevel.fli.birmingham.R.attr.searchIcon, uk.co.tallevel.fli.birmingham.R.attr.submitBackground, uk.co.tallevel.fli.birmingham.R.attr.suggestionRowLayout, uk.co.tallevel.fli.birmingham.R.attr.voiceIcon};
    public static final int[] SPINNER = {android.R.attr.entries, android.R.attr.popupBackground, android.R.attr.prompt, android.R.attr.dropDownWidth, uk.co.tallevel.fli.birmingham.R.attr.popupTheme};
    public static final int[] TEXT_APPEARANCE = {android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight, uk.co.tallevel.fli.birmingham.R.attr.fontFamily, uk.co.tallevel.fli.birmingham.R.attr.fontVariationSettings, uk.co.tallevel.fli.birmingham.R.attr.textAllCaps, uk.co.tallevel.fli.birmingham.R.attr.textLocale};
    public static final int[] TOOLBAR = {android.R.attr.gravity, android.R.attr.minHeight, uk.co.tallevel.fli.birmingham.R.attr.buttonGravity, uk.co.tallevel.fli.birmingham.R.attr.collapseContentDescription, uk.co.tallevel.fli.birmingham.R.attr.collapseIcon, uk.co.tallevel.fli.birmingham.R.attr.contentInsetEnd, uk.co.tallevel.fli.birmingham.R.attr.contentInsetEndWithActions, uk.co.tallevel.fli.birmingham.R.attr.contentInsetLeft, uk.co.tallevel.fli.birmingham.R.attr.contentInsetRight, uk.co.tallevel.fli.birmingham.R.attr.contentInsetStart, uk.co.tallevel.fli.birmingham.R.attr.contentInsetStartWithNavigation, uk.co.tallevel.fli.birmingham.R.attr.logo, uk.co.tallevel.fli.birmingham.R.attr.logoDescription, uk.co.tallevel.fli.birmingham.R.attr.maxButtonHeight, uk.co.tallevel.fli.birmingham.R.attr.menu, uk.co.tallevel.fli.birmingham.R.attr.navigationContentDescription, uk.co.tallevel.fli.birmingham.R.attr.navigationIcon, uk.co.tallevel.fli.birmingham.R.attr.popupTheme, uk.co.tallevel.fli.birmingham.R.attr.subtitle, uk.co.tallevel.fli.birmingham.R.attr.subtitleTextAppearance, uk.co.tallevel.fli.birmingham.R.attr.subtitleTextColor, uk.co.tallevel.fli.birmingham.R.attr.title, uk.co.tallevel.fli.birmingham.R.attr.titleMargin, uk.co.tallevel.fli.birmingham.R.attr.titleMarginBottom, uk.co.tallevel.fli.birmingham.R.attr.titleMarginEnd, uk.co.tallevel.fli.birmingham.R.attr.titleMarginStart, uk.co.tallevel.fli.birmingham.R.attr.titleMarginTop, uk.co.tallevel.fli.birmingham.R.attr.titleMargins, uk.co.tallevel.fli.birmingham.R.attr.titleTextAppearance, uk.co.tallevel.fli.birmingham.R.attr.titleTextColor};
    public static final int[] VIEW = {android.R.attr.theme, android.R.attr.focusable, uk.co.tallevel.fli.birmingham.R.attr.paddingEnd, uk.co.tallevel.fli.birmingham.R.attr.paddingStart, uk.co.tallevel.fli.birmingham.R.attr.theme};
    public static final int[] VIEW_BACKGROUND_HELPER = {android.R.attr.background, uk.co.tallevel.fli.birmingham.R.attr.backgroundTint, uk.co.tallevel.fli.birmingham.R.attr.backgroundTintMode};
    public static final int[] VIEW_STUB_COMPAT = {android.R.attr.id, android.R.attr.layout, android.R.attr.inflatedId};
    public static final HeroBlockMapper SECOND_INSTANCE = new HeroBlockMapper();
    /**
     * Each bitrate table below holds 14 rates in bits per second, matching header bitrate indexes
     * 1 to 14. getSamplesPerFrame rejects indexes 0 and 15.
     */
    public static final String[] MPEG_AUDIO_MIME_TYPES = {"audio/mpeg-L1", "audio/mpeg-L2", "audio/mpeg"};
    /**
     * Three MPEG-1 rates for header sample rate indexes 0 to 2. Index 3 is reserved and rejected
     * by getSamplesPerFrame.
     */
    public static final int[] MPEG_SAMPLING_RATES_V1 = {44100, 48000, 32000};
    public static final int[] BITRATES_V1_L1 = {32000, 64000, 96000, 128000, 160000, 192000, 224000, 256000, 288000, 320000, 352000, 384000, 416000, 448000};
    public static final int[] BITRATES_V2_L1 = {32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000, 176000, 192000, 224000, 256000};
    public static final int[] BITRATES_V1_L2 = {32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000, 384000};
    public static final int[] BITRATES_V1_L3 = {32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000};
    public static final int[] BITRATES_V2 = {8000, 16000, 24000, 32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000};
    public static final HeroBlockMapper THIRD_INSTANCE = new HeroBlockMapper();
    public static final int[] FRAGMENT = {android.R.attr.name, android.R.attr.id, android.R.attr.tag};
    public static final int[] FRAGMENT_CONTAINER_VIEW = {android.R.attr.name, android.R.attr.tag};
    public static final char[] HEX_DIGITS_UPPER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    public static final char[] HEX_DIGITS_LOWER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    public static final HeroBlockMapper FOURTH_INSTANCE = new HeroBlockMapper();
    public static final byte[] NAL_START_CODE = {0, 0, 0, 1};
    /**
     * Thirteen rates, which is why parseAudioSpecificConfig requires a frequency index below 13.
     * Index 15 instead means the rate follows as an explicit 24-bit value.
     */
    public static final int[] AUDIO_SAMPLING_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
    public static final int[] AUDIO_CHANNEL_COUNTS = {0, 1, 2, 3, 4, 5, 6, 8, -1, -1, -1, 7, 8, -1, 8, -1};
    public static final HeroBlockMapper FIFTH_INSTANCE = new HeroBlockMapper();
    public static final HeroBlockMapper SIXTH_INSTANCE = new HeroBlockMapper();
    public static final HeroBlockMapper SEVENTH_INSTANCE = new HeroBlockMapper();

    /**
     * Maps 0 to 5 onto 1 to 6. For example, value 3 returns 4. Any other value, including
     * negatives, returns 1.
     */
    public static int typeFromValue(int value) {
        int[] types = {1, 2, 3, 4, 5, 6};
        for (int index = 0; index < 6; index++) {
            int type = types[index];
            int ordinal = type - 1;
            if (type == 0) {
                throw null;
            }
            if (ordinal == value) {
                return type;
            }
        }
        return 1;
    }

    // Samples per frame for an MPEG audio frame header, or -1 if the header is invalid
    public static int getSamplesPerFrame(int header) {
        if (!isMpegSyncWord(header)) {
            return -1;
        }
        int version = header >>> 19 & 3;
        // Version bits 01 are reserved, so no frame size can be derived.
        if (version == 1) {
            return -1;
        }
        int layer = header >>> 17 & 3;
        // Layer bits 00 are reserved.
        if (layer == 0) {
            return -1;
        }
        int bitrateIndex = header >>> 12 & 0xf;
        // Bitrate indexes 0 and 15 and sample rate index 3 make the header invalid, so the method
        // returns -1.
        if (bitrateIndex != 0 && bitrateIndex != 15 && (header >>> 10 & 3) != 3) {
            int samples = 1152;
            // Layer bits 3 give 384 samples and layer bits 2 give 1152. Layer bits 1 give 1152
            // only for version bits 3, and 576 for the other versions.
            if (layer != 1) {
                if (layer != 2) {
                    samples = 384;
                }
            } else if (version != 3) {
                samples = 576;
            }
            return samples;
        }
        return -1;
    }

    public static String toHexString(byte[] bytes) {
        int length = bytes.length;
        // Two characters per byte. For example, {0x0A, (byte) 0xFF} gives "0AFF", and an empty
        // array gives "".
        StringBuilder builder = new StringBuilder(length + length);
        for (int index = 0; index < length; index++) {
            char[] digits = HEX_DIGITS_UPPER;
            // Masking before the shift stops a negative byte from sign-extending, so -1 yields
            // index 15, not a negative index.
            builder.append(digits[(bytes[index] & 0xf0) >>> 4]);
            builder.append(digits[bytes[index] & 0xf]);
        }
        return builder.toString();
    }

    /**
     * The first matching subtype wins, so the order of the checks matters if subtypes overlap.
     */
    public static final BlockViewFactory rendererFor(ContentBlock block) {
        Intrinsics.checkNotNullParameter(block, "block");
        BlockViewFactory binder;
        if (block instanceof ContentBlock.HeroBlock) {
            binder = new HeroBlockViewBinder((ContentBlock.HeroBlock) block);
        } else if (block instanceof ContentBlock.ImageBlock) {
            binder = new LinkBlockBinder((ContentBlock.ImageBlock) block);
        } else if (block instanceof ContentBlock.VideoBlock) {
            binder = new VideoBlockBinder((ContentBlock.VideoBlock) block);
        } else if (block instanceof ContentBlock.TextBlock) {
            binder = new TextBlockBinder((ContentBlock.TextBlock) block);
        } else if (block instanceof ContentBlock.GalleryBlock) {
            binder = new GalleryBlockRenderer((ContentBlock.GalleryBlock) block);
        } else if (block instanceof ContentBlock.ErrorBlock) {
            binder = new QuoteErrorBlockFactory(block);
        } else if (block instanceof ContentBlock.RelatedContentBlock) {
            binder = new ListBlockRenderer.RelatedContentBlockRenderer((ContentBlock.RelatedContentBlock) block);
        } else if (block instanceof ContentBlock.CampaignBlock) {
            binder = new ButtonLoadingBlockFactory(block);
        } else if (block instanceof ContentBlock.QuoteBlock) {
            binder = new QuoteErrorBlockFactory((ContentBlock.QuoteBlock) block);
        } else if (block instanceof ContentBlock.PollBlock) {
            binder = new PollBlockBinder((ContentBlock.PollBlock) block);
        } else if (block instanceof ContentBlock.ButtonBlock) {
            binder = new ButtonLoadingBlockFactory((ContentBlock.ButtonBlock) block);
        } else if (block instanceof ContentBlock.FeedBlock) {
            binder = new ListBlockRenderer.FeedBlockRenderer((ContentBlock.FeedBlock) block);
        } else if (block instanceof ContentBlock.FormBlock) {
            binder = new FormBlockFactory((ContentBlock.FormBlock) block);
        } else if (block instanceof ContentBlock.CollectionHeaderBlock) {
            binder = new CollectionHeaderBlockFactory((ContentBlock.CollectionHeaderBlock) block);
        } else if (block instanceof ContentBlock.CollectionContentBlock) {
            binder = new CollectionBlockRenderer((ContentBlock.CollectionContentBlock) block);
        } else {
            timber.log.Timber.e("No block type renderer for " + block.getClass().getName());
            binder = new EmptyBlockRenderer(block);
        }
        return binder;
    }

    // True when the top 11 bits form the MPEG audio frame sync word
    public static boolean isMpegSyncWord(int header) {
        // Example: header 0xFFFB9064 has all of its top 11 bits set and passes. Anything with a
        // zero among those bits fails.
        return (header & ~0x1fffff) == -2097152;
    }

    /**
     * Zero and negative values both fail. For example, verifyPositive(0, "count") throws "count >
     * 0 required but it was 0".
     */
    public static int verifyPositive(int value, String paramName) {
        if (value <= 0) {
            throw new IllegalArgumentException(paramName + " > 0 required but it was " + value);
        }
        return value;
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
