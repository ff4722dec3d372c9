/*
 * Groups unrelated static helpers and single-method callback implementations in one final class:
 * coroutine context switching and launching, polymorphic JSON decoding by class discriminator,
 * MPEG and AAC audio header parsing, hex encoding, resource closing, theme attribute lookup,
 * content-block renderer selection, token expiry checks and task-result handling. The class has no
 * instance fields, so the seven static instances are distinct objects with identical behaviour.
 * The static arrays are read-only lookup tables. Most methods stand alone; the links are that
 * decodeSerializableValuePolymorphic calls classDiscriminator and itself, getSamplesPerFrame calls
 * isMpegSyncWord, parseAudioSpecificConfig indexes AUDIO_SAMPLING_RATES and AUDIO_CHANNEL_COUNTS,
 * toHexString reads HEX_DIGITS_UPPER, and closeFinally rethrows through rethrowUnchecked.
 */
package androidx.activity;

import shared.FlagHolder;
import shared.JsonExceptions;
import app.core.StringBuilderFactory;
import shared.UndispatchedStarter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;

import jsonmodel.JsonObjectNode;

import com.google.firebase.perf.FirebasePerfRegistrar;
import com.cysanix.bridge.core.domain.models.ContentBlock;

import jsontree.DiscriminatedTreeDecoder;

import flags.Flag;
import flags.FlagDefinitions;
import flags.FlagSupplier;

import measurement.PendingAction;
import measurement.ValueCallback;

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

import coroutines.AsyncCoroutine;
import coroutines.Checks;
import coroutines.ContextCombiner;
import coroutines.DeferredResult;
import coroutines.DispatchedCallCoroutine;
import coroutines.DisposableResource;
import coroutines.LaunchCoroutine;
import coroutines.LaunchScope;
import coroutines.LaunchedJob;
import coroutines.LazyLaunchCoroutine;
import coroutines.UndispatchedContextCoroutine;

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

import scopes.ScopedCall;
import scopes.ThreadContexts;

import coroutinecontext.CoroutineCallback;

import guards.Guards;

public final class HeroBlockMapper implements tasks.TaskCallback, FlagSupplier, ValueCallback, tasks.SuccessCallback, instances.InstanceFactory, rpc.RpcContinuation, components.ComponentCreator {
    /**
     * First of seven static instances; each is a separate object, but none carries state, so they
     * all behave the same.
     */
    public static final HeroBlockMapper INSTANCE = new HeroBlockMapper();
    /**
     * Arrays of theme attribute ids from the platform and the app resources; passed to
     * obtainStyledAttributes, each id's position becomes its index in the returned values, so
     * reordering entries shifts every lookup that uses a fixed index.
     */
    public static final int[] ACTION_BAR = {uk.co.tallevel.fli.birmingham.R.attr.background, uk.co.tallevel.fli.birmingham.R.attr.backgroundSplit, uk.co.tallevel.fli.birmingham.R.attr.backgroundStacked, uk.co.tallevel.fli.birmingham.R.attr.contentInsetEnd, uk.co.tallevel.fli.birmingham.R.attr.contentInsetEndWithActions, uk.co.tallevel.fli.birmingham.R.attr.contentInsetLeft, uk.co.tallevel.fli.birmingham.R.attr.contentInsetRight, uk.co.tallevel.fli.birmingham.R.attr.contentInsetStart, uk.co.tallevel.fli.birmingham.R.attr.contentInsetStartWithNavigation, uk.co.tallevel.fli.birmingham.R.attr.customNavigationLayout, uk.co.tallevel.fli.birmingham.R.attr.displayOptions, uk.co.tallevel.fli.birmingham.R.attr.divider, uk.co.tallevel.fli.birmingham.R.attr.elevation, uk.co.tallevel.fli.birmingham.R.attr.height, uk.co.tallevel.fli.birmingham.R.attr.hideOnContentScroll, uk.co.tallevel.fli.birmingham.R.attr.homeAsUpIndicator, uk.co.tallevel.fli.birmingham.R.attr.homeLayout, uk.co.tallevel.fli.birmingham.R.attr.icon, uk.co.tallevel.fli.birmingham.R.attr.indeterminateProgressStyle, uk.co.tallevel.fli.birmingham.R.attr.itemPadding, uk.co.tallevel.fli.birmingham.R.attr.logo, uk.co.tallevel.fli.birmingham.R.attr.navigationMode, uk.co.tallevel.fli.birmingham.R.attr.popupTheme, uk.co.tallevel.fli.birmingham.R.attr.progressBarPadding, uk.co.tallevel.fli.birmingham.R.attr.progressBarStyle, uk.co.tallevel.fli.birmingham.R.attr.subtitle, uk.co.tallevel.fli.birmingham.R.attr.subtitleTextStyle, uk.co.tallevel.fli.birmingham.R.attr.title, uk.co.tallevel.fli.birmingham.R.attr.titleTextStyle};
    /**
     * Single-attribute arrays like this one yield their value at index 0.
     */
    public static final int[] ACTION_BAR_LAYOUT = {android.R.attr.layout_gravity};
    public static final int[] ACTION_MENU_ITEM_VIEW = {android.R.attr.minWidth};
    public static final int[] ACTION_MODE = {uk.co.tallevel.fli.birmingham.R.attr.background, uk.co.tallevel.fli.birmingham.R.attr.backgroundSplit, uk.co.tallevel.fli.birmingham.R.attr.closeItemLayout, uk.co.tallevel.fli.birmingham.R.attr.height, uk.co.tallevel.fli.birmingham.R.attr.subtitleTextStyle, uk.co.tallevel.fli.birmingham.R.attr.titleTextStyle};
    public static final int[] ALERT_DIALOG = {android.R.attr.layout, uk.co.tallevel.fli.birmingham.R.attr.buttonIconDimen, uk.co.tallevel.fli.birmingham.R.attr.buttonPanelSideLayout, uk.co.tallevel.fli.birmingham.R.attr.listItemLayout, uk.co.tallevel.fli.birmingham.R.attr.listLayout, uk.co.tallevel.fli.birmingham.R.attr.multiChoiceItemLayout, uk.co.tallevel.fli.birmingham.R.attr.showTitle, uk.co.tallevel.fli.birmingham.R.attr.singleChoiceItemLayout};
    public static final int[] APP_COMPAT_IMAGE_VIEW = {android.R.attr.src, uk.co.tallevel.fli.birmingham.R.attr.srcCompat, uk.co.tallevel.fli.birmingham.R.attr.tint, uk.co.tallevel.fli.birmingham.R.attr.tintMode};
    public static final int[] APP_COMPAT_SEEK_BAR = {android.R.attr.thumb, uk.co.tallevel.fli.birmingham.R.attr.tickMark, uk.co.tallevel.fli.birmingham.R.attr.tickMarkTint, uk.co.tallevel.fli.birmingham.R.attr.tickMarkTintMode};
    public static final int[] APP_COMPAT_TEXT_HELPER = {android.R.attr.textAppearance, android.R.attr.drawableTop, android.R.attr.drawableBottom, android.R.attr.drawableLeft, android.R.attr.drawableRight, android.R.attr.drawableStart, android.R.attr.drawableEnd};
    public static final int[] APP_COMPAT_TEXT_VIEW = {android.R.attr.textAppearance, uk.co.tallevel.fli.birmingham.R.attr.autoSizeMaxTextSize, uk.co.tallevel.fli.birmingham.R.attr.autoSizeMinTextSize, uk.co.tallevel.fli.birmingham.R.attr.autoSizePresetSizes, uk.co.tallevel.fli.birmingham.R.attr.autoSizeStepGranularity, uk.co.tallevel.fli.birmingham.R.attr.autoSizeTextType, uk.co.tallevel.fli.birmingham.R.attr.drawableBottomCompat, uk.co.tallevel.fli.birmingham.R.attr.drawableEndCompat, uk.co.tallevel.fli.birmingham.R.attr.drawableLeftCompat, uk.co.tallevel.fli.birmingham.R.attr.drawableRightCompat, uk.co.tallevel.fli.birmingham.R.attr.drawableStartCompat, uk.co.tallevel.fli.birmingham.R.attr.drawableTint, uk.co.tallevel.fli.birmingham.R.attr.drawableTintMode, uk.co.tallevel.fli.birmingham.R.attr.drawableTopCompat, uk.co.tallevel.fli.birmingham.R.attr.emojiCompatEnabled, uk.co.tallevel.fli.birmingham.R.attr.firstBaselineToTopHeight, uk.co.tallevel.fli.birmingham.R.attr.fontFamily, uk.co.tallevel.fli.birmingham.R.attr.fontVariationSettings, uk.co.tallevel.fli.birmingham.R.attr.lastBaselineToBottomHeight, uk.co.tallevel.fli.birmingham.R.attr.lineHeight, uk.co.tallevel.fli.birmingham.R.attr.textAllCaps, uk.co.tallevel.fli.birmingham.R.attr.textLocale};
    /**
     * Platform attributes come before app attributes here, as in the other mixed arrays; entries
     * keep their positions, and code that reads by position depends on that.
     */
    public static final int[] APP_COMPAT_THEME = {android.R.attr.windowIsFloating, android.R.attr.windowAnimationStyle, uk.co.tallevel.fli.birmingham.R.attr.actionBarDivider, uk.co.tallevel.fli.birmingham.R.attr.actionBarItemBackground, uk.co.tallevel.fli.birmingham.R.attr.actionBarPopupTheme, uk.co.tallevel.fli.birmingham.R.attr.actionBarSize, uk.co.tallevel.fli.birmingham.R.attr.actionBarSplitStyle, uk.co.tallevel.fli.birmingham.R.attr.actionBarStyle, uk.co.tallevel.fli.birmingham.R.attr.actionBarTabBarStyle, uk.co.tallevel.fli.birmingham.R.attr.actionBarTabStyle, uk.co.tallevel.fli.birmingham.R.attr.actionBarTabTextStyle, uk.co.tallevel.fli.birmingham.R.attr.actionBarTheme, uk.co.tallevel.fli.birmingham.R.attr.actionBarWidgetTheme, uk.co.tallevel.fli.birmingham.R.attr.actionButtonStyle, uk.co.tallevel.fli.birmingham.R.attr.actionDropDownStyle, uk.co.tallevel.fli.birmingham.R.attr.actionMenuTextAppearance, uk.co.tallevel.fli.birmingham.R.attr.actionMenuTextColor, uk.co.tallevel.fli.birmingham.R.attr.actionModeBackground, uk.co.tallevel.fli.birmingham.R.attr.actionModeCloseButtonStyle, uk.co.tallevel.fli.birmingham.R.attr.actionModeCloseContentDescription, uk.co.tallevel.fli.birmingham.R.attr.actionModeCloseDrawable, uk.co.tallevel.fli.birmingham.R.attr.actionModeCopyDrawable, uk.co.tallevel.fli.birmingham.R.attr.actionModeCutDrawable, uk.co.tallevel.fli.birmingham.R.attr.actionModeFindDrawable, uk.co.tallevel.fli.birmingham.R.attr.actionModePasteDrawable, uk.co.tallevel.fli.birmingham.R.attr.actionModePopupWindowStyle, uk.co.tallevel.fli.birmingham.R.attr.actionModeSelectAllDrawable, uk.co.tallevel.fli.birmingham.R.attr.actionModeShareDrawable, uk.co.tallevel.fli.birmingham.R.attr.actionModeSplitBackground, uk.co.tallevel.fli.birmingham.R.attr.actionModeStyle, uk.co.tallevel.fli.birmingham.R.attr.actionModeTheme, uk.co.tallevel.fli.birmingham.R.attr.actionModeWebSearchDrawable, uk.co.tallevel.fli.birmingham.R.attr.actionOverflowButtonStyle, uk.co.tallevel.fli.birmingham.R.attr.actionOverflowMenuStyle, uk.co.tallevel.fli.birmingham.R.attr.activityChooserViewStyle, uk.co.tallevel.fli.birmingham.R.attr.alertDialogButtonGroupStyle, uk.co.tallevel.fli.birmingham.R.attr.alertDialogCenterButtons, uk.co.tallevel.fli.birmingham.R.attr.alertDialogStyle, uk.co.tallevel.fli.birmingham.R.attr.alertDialogTheme, uk.co.tallevel.fli.birmingham.R.attr.autoCompleteTextViewStyle, uk.co.tallevel.fli.birmingham.R.attr.borderlessButtonStyle, uk.co.tallevel.fli.birmingham.R.attr.buttonBarButtonStyle, uk.co.tallevel.fli.birmingham.R.attr.buttonBarNegativeButtonStyle, uk.co.tallevel.fli.birmingham.R.attr.buttonBarNeutralButtonStyle, uk.co.tallevel.fli.birmingham.R.attr.buttonBarPositiveButtonStyle, uk.co.tallevel.fli.birmingham.R.attr.buttonBarStyle, uk.co.tallevel.fli.birmingham.R.attr.buttonStyle, uk.co.tallevel.fli.birmingham.R.attr.buttonStyleSmall, uk.co.tallevel.fli.birmingham.R.attr.checkboxStyle, uk.co.tallevel.fli.birmingham.R.attr.checkedTextViewStyle, uk.co.tallevel.fli.birmingham.R.attr.colorAccent, uk.co.tallevel.fli.birmingham.R.attr.colorBackgroundFloating, uk.co.tallevel.fli.birmingham.R.attr.colorButtonNormal, uk.co.tallevel.fli.birmingham.R.attr.colorControlActivated, uk.co.tallevel.fli.birmingham.R.attr.colorControlHighlight, uk.co.tallevel.fli.birmingham.R.attr.colorControlNormal, uk.co.tallevel.fli.birmingham.R.attr.colorError, uk.co.tallevel.fli.birmingham.R.attr.colorPrimary, uk.co.tallevel.fli.birmingham.R.attr.colorPrimaryDark, uk.co.tallevel.fli.birmingham.R.attr.colorSwitchThumbNormal, uk.co.tallevel.fli.birmingham.R.attr.controlBackground, uk.co.tallevel.fli.birmingham.R.attr.dialogCornerRadius, uk.co.tallevel.fli.birmingham.R.attr.dialogPreferredPadding, uk.co.tallevel.fli.birmingham.R.attr.dialogTheme, uk.co.tallevel.fli.birmingham.R.attr.dividerHorizontal, uk.co.tallevel.fli.birmingham.R.attr.dividerVertical, uk.co.tallevel.fli.birmingham.R.attr.dropDownListViewStyle, uk.co.tallevel.fli.birmingham.R.attr.dropdownListPreferredItemHeight, uk.co.tallevel.fli.birmingham.R.attr.editTextBackground, uk.co.tallevel.fli.birmingham.R.attr.editTextColor, uk.co.tallevel.fli.birmingham.R.attr.editTextStyle, uk.co.tallevel.fli.birmingham.R.attr.homeAsUpIndicator, uk.co.tallevel.fli.birmingham.R.attr.imageButtonStyle, uk.co.tallevel.fli.birmingham.R.attr.listChoiceBackgroundIndicator, uk.co.tallevel.fli.birmingham.R.attr.listChoiceIndicatorMultipleAnimated, uk.co.tallevel.fli.birmingham.R.attr.listChoiceIndicatorSingleAnimated, uk.co.tallevel.fli.birmingham.R.attr.listDividerAlertDialog, uk.co.tallevel.fli.birmingham.R.attr.listMenuViewStyle, uk.co.tallevel.fli.birmingham.R.attr.listPopupWindowStyle, uk.co.tallevel.fli.birmingham.R.attr.listPreferredItemHeight, uk.co.tallevel.fli.birmingham.R.attr.listPreferredItemHeightLarge, uk.co.tallevel.fli.birmingham.R.attr.listPreferredItemHeightSmall, uk.co.tallevel.fli.birmingham.R.attr.listPreferredItemPaddingEnd, uk.co.tallevel.fli.birmingham.R.attr.listPreferredItemPaddingLeft, uk.co.tallevel.fli.birmingham.R.attr.listPreferredItemPaddingRight, uk.co.tallevel.fli.birmingham.R.attr.listPreferredItemPaddingStart, uk.co.tallevel.fli.birmingham.R.attr.panelBackground, uk.co.tallevel.fli.birmingham.R.attr.panelMenuListTheme, uk.co.tallevel.fli.birmingham.R.attr.panelMenuListWidth, uk.co.tallevel.fli.birmingham.R.attr.popupMenuStyle, uk.co.tallevel.fli.birmingham.R.attr.popupWindowStyle, uk.co.tallevel.fli.birmingham.R.attr.radioButtonStyle, uk.co.tallevel.fli.birmingham.R.attr.ratingBarStyle, uk.co.tallevel.fli.birmingham.R.attr.ratingBarStyleIndicator, uk.co.tallevel.fli.birmingham.R.attr.ratingBarStyleSmall, uk.co.tallevel.fli.birmingham.R.attr.searchViewStyle, uk.co.tallevel.fli.birmingham.R.attr.seekBarStyle, uk.co.tallevel.fli.birmingham.R.attr.selectableItemBackground, uk.co.tallevel.fli.birmingham.R.attr.selectableItemBackgroundBorderless, uk.co.tallevel.fli.birmingham.R.attr.spinnerDropDownItemStyle, uk.co.tallevel.fli.birmingham.R.attr.spinnerStyle, uk.co.tallevel.fli.birmingham.R.attr.switchStyle, uk.co.tallevel.fli.birmingham.R.attr.textAppearanceLargePopupMenu, uk.co.tallevel.fli.birmingham.R.attr.textAppearanceListItem, uk.co.tallevel.fli.birmingham.R.attr.textAppearanceListItemSecondary, uk.co.tallevel.fli.birmingham.R.attr.textAppearanceListItemSmall, uk.co.tallevel.fli.birmingham.R.attr.textAppearancePopupMenuHeader, uk.co.tallevel.fli.birmingham.R.attr.textAppearanceSearchResultSubtitle, uk.co.tallevel.fli.birmingham.R.attr.textAppearanceSearchResultTitle, uk.co.tallevel.fli.birmingham.R.attr.textAppearanceSmallPopupMenu, uk.co.tallevel.fli.birmingham.R.attr.textColorAlertDialogListItem, uk.co.tallevel.fli.birmingham.R.attr.textColorSearchUrl, uk.co.tallevel.fli.birmingham.R.attr.toolbarNavigationButtonStyle, uk.co.tallevel.fli.birmingham.R.attr.toolbarStyle, uk.co.tallevel.fli.birmingham.R.attr.tooltipForegroundColor, uk.co.tallevel.fli.birmingham.R.attr.tooltipFrameBackground, uk.co.tallevel.fli.birmingham.R.attr.viewInflaterClass, uk.co.tallevel.fli.birmingham.R.attr.windowActionBar, uk.co.tallevel.fli.birmingham.R.attr.windowActionBarOverlay, uk.co.tallevel.fli.birmingham.R.attr.windowActionModeOverlay, uk.co.tallevel.fli.birmingham.R.attr.windowFixedHeightMajor, uk.co.tallevel.fli.birmingham.R.attr.windowFixedHeightMinor, uk.co.tallevel.fli.birmingham.R.attr.windowFixedWidthMajor, uk.co.tallevel.fli.birmingham.R.attr.windowFixedWidthMinor, uk.co.tallevel.fli.birmingham.R.attr.windowMinWidthMajor, uk.co.tallevel.fli.birmingham.R.attr.windowMinWidthMinor, uk.co.tallevel.fli.birmingham.R.attr.windowNoTitle};
    public static final int[] BUTTON_BAR_LAYOUT = {uk.co.tallevel.fli.birmingham.R.attr.allowStacking};
    public static final int[] CHECKED_TEXT_VIEW = {android.R.attr.checkMark, uk.co.tallevel.fli.birmingham.R.attr.checkMarkCompat, uk.co.tallevel.fli.birmingham.R.attr.checkMarkTint, uk.co.tallevel.fli.birmingham.R.attr.checkMarkTintMode};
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
     * Three MIME type strings, kept in this order.
     */
    public static final String[] MPEG_AUDIO_MIME_TYPES = {"audio/mpeg-L1", "audio/mpeg-L2", "audio/mpeg"};
    /**
     * Three sampling rates, one for each of the sampling-rate index values 0 to 2 that
     * getSamplesPerFrame accepts; it rejects index 3.
     */
    public static final int[] MPEG_SAMPLING_RATES_V1 = {44100, 48000, 32000};
    /**
     * Each bitrate table has 14 entries, matching the bitrate index values 1 to 14 that
     * getSamplesPerFrame accepts once it rejects 0 and 15.
     */
    public static final int[] BITRATES_V1_L1 = {32000, 64000, 96000, 128000, 160000, 192000, 224000, 256000, 288000, 320000, 352000, 384000, 416000, 448000};
    public static final int[] BITRATES_V2_L1 = {32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000, 176000, 192000, 224000, 256000};
    public static final int[] BITRATES_V1_L2 = {32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000, 384000};
    public static final int[] BITRATES_V1_L3 = {32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000};
    /**
     * Shared table with the lowest rates, starting at 8000 and ending at 160000.
     */
    public static final int[] BITRATES_V2 = {8000, 16000, 24000, 32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000};
    public static final HeroBlockMapper THIRD_INSTANCE = new HeroBlockMapper();
    public static final int[] FRAGMENT = {android.R.attr.name, android.R.attr.id, android.R.attr.tag};
    public static final int[] FRAGMENT_CONTAINER_VIEW = {android.R.attr.name, android.R.attr.tag};
    /**
     * toHexString reads this table, so its output is upper case; position n holds the digit for
     * the value n.
     */
    public static final char[] HEX_DIGITS_UPPER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    /**
     * Lower-case twin of the table above, with the same indexing.
     */
    public static final char[] HEX_DIGITS_LOWER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    public static final HeroBlockMapper FOURTH_INSTANCE = new HeroBlockMapper();
    /**
     * Four-byte start code, three zero bytes followed by a one.
     */
    public static final byte[] NAL_START_CODE = {0, 0, 0, 1};
    /**
     * Thirteen rates, indexed by a 4-bit frequency index; parseAudioSpecificConfig checks the
     * index is below 13 before reading, and 15 means the rate is given explicitly instead.
     */
    public static final int[] AUDIO_SAMPLING_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
    /**
     * Sixteen entries cover every value of a 4-bit channel configuration; entries of -1 mark
     * configurations that parseAudioSpecificConfig passes to checkArgument as invalid.
     */
    public static final int[] AUDIO_CHANNEL_COUNTS = {0, 1, 2, 3, 4, 5, 6, 8, -1, -1, -1, 7, 8, -1, 8, -1};
    /**
     * Attribute ids for the shimmer layout, in the order their values are read back.
     */
    public static final int[] SHIMMER_FRAME_LAYOUT = {uk.co.tallevel.fli.birmingham.R.attr.shimmer_angle, uk.co.tallevel.fli.birmingham.R.attr.shimmer_animation_duration, uk.co.tallevel.fli.birmingham.R.attr.shimmer_auto_start, uk.co.tallevel.fli.birmingham.R.attr.shimmer_color, uk.co.tallevel.fli.birmingham.R.attr.shimmer_gradient_center_color_width, uk.co.tallevel.fli.birmingham.R.attr.shimmer_mask_width, uk.co.tallevel.fli.birmingham.R.attr.shimmer_reverse_animation};
    public static final HeroBlockMapper FIFTH_INSTANCE = new HeroBlockMapper();
    public static final HeroBlockMapper SIXTH_INSTANCE = new HeroBlockMapper();
    public static final HeroBlockMapper SEVENTH_INSTANCE = new HeroBlockMapper();

    /**
     * Runs block under the caller's context merged with context and returns its result or whatever
     * the chosen start path yields; the merge uses plus unless context holds copyable elements, in
     * which case foldCopies builds the combined context.
     */
    public static final Object withContext(coroutinecontext.ExecutionContext context, Function2 block, CoroutineCallback callback) {
        coroutinecontext.ExecutionContext oldContext = callback.getContext();
        coroutinecontext.ExecutionContext newContext;
        if (!ContextCombiner.hasCopyableElements(context)) {
            newContext = oldContext.plus(context);
        } else {
            newContext = ContextCombiner.foldCopies(oldContext, context, false);
        }
        // Checked before any start, so a cancelled job in the merged context stops the call here.
        Guards.ensureActive(newContext);
        Object result;
        // Identity comparison: plus or foldCopies returning the old object means nothing changed,
        // so the block runs directly in a scoped call without any dispatch or thread-context work.
        if (newContext == oldContext) {
            ScopedCall scopedCall = new ScopedCall<>(newContext, callback);
            result = UndispatchedStarter.startUndispatchedOrReturn(scopedCall, scopedCall, block);
        } else {
            kotlin.coroutines.ContinuationInterceptor.Key key = kotlin.coroutines.ContinuationInterceptor.Key;
            // Same dispatcher: run undispatched with the new thread context
            if (Checks.areEqual(newContext.get(key), oldContext.get(key))) {
                UndispatchedContextCoroutine coroutine = new UndispatchedContextCoroutine<>(newContext, callback);
                // Thread context elements of the new context are installed before starting and
                // restored in the finally block, so thread-local state is put back even when the
                // block throws.
                Object oldState = ThreadContexts.updateThreadContext(newContext, null);
                try {
                    result = UndispatchedStarter.startUndispatchedOrReturn(coroutine, coroutine, block);
                } finally {
                    ThreadContexts.restoreThreadContext(newContext, oldState);
                }
            } else {
                // A different interceptor means the block must be dispatched; startCancellable
                // schedules it and getResult hands back whatever the coroutine has produced or
                // signals at that point.
                DispatchedCallCoroutine coroutine = new DispatchedCallCoroutine<>(newContext, callback);
                starts.CancellableStarts.startCancellable(block, coroutine, coroutine, null);
                result = coroutine.getResult();
            }
        }
        return result;
    }

    /**
     * Creates a deferred coroutine in scope's context with nothing added, starts it with mode 1
     * and returns the coroutine itself as the DeferredResult.
     */
    public static DeferredResult async(LaunchScope scope, Function2 block) {
        coroutinecontext.ExecutionContext context = ContextCombiner.newContext(scope, coroutinecontext.EmptyExecutionContext.INSTANCE);
        AsyncCoroutine coroutine = new AsyncCoroutine<>(context, true);
        coroutine.start(1, coroutine, block);
        return coroutine;
    }

    /**
     * Finds the JSON key that names the concrete class: the first ClassDiscriminatorAnnotation on
     * the descriptor wins, and without one the format-wide configured discriminator is used.
     */
    public static final String classDiscriminator(SerialDescriptor descriptor, jsonmodel.JsonFormat json) {
        Checks.checkNotNullParameter(descriptor, "<this>");
        Checks.checkNotNullParameter(json, "json");
        for (Annotation annotation : descriptor.getAnnotations()) {
            if (annotation instanceof jsonmodel.ClassDiscriminatorAnnotation) {
                return ((jsonmodel.ClassDiscriminatorAnnotation.Impl) (jsonmodel.ClassDiscriminatorAnnotation) annotation).discriminator;
            }
        }
        return json.configuration.classDiscriminator;
    }

    /**
     * Decodes a value whose concrete type is named inside the JSON object, or hands straight to
     * the deserializer when it is not polymorphic or when array polymorphism is on.
     */
    public static final Object decodeSerializableValuePolymorphic(jsonmodel.JsonInputDecoder decoder, serializers.ValueDeserializer deserializer) {
        Checks.checkNotNullParameter(decoder, "<this>");
        Checks.checkNotNullParameter(deserializer, "deserializer");
        if (deserializer instanceof polymorphism.PolymorphicSerializerBase && !decoder.getJson().configuration.useArrayPolymorphism) {
            jsonmodel.JsonNode element = decoder.decodeJsonElement();
            SerialDescriptor descriptor = deserializer.getDescriptor();
            // Polymorphic bodies must be JSON objects; an array or primitive fails here with a
            // message naming the expected and actual node classes.
            if (!(element instanceof JsonObjectNode)) {
                throw JsonExceptions.decodingException(-1,
                        StringBuilderFactory.create("Expected ").append(reflection.ReflectionFactory.kotlinClass(JsonObjectNode.class)).append(" as the serialized body of ")
                        .append(descriptor.getSerialName()).append(", but had ").append(reflection.ReflectionFactory.kotlinClass(element.getClass())).toString());
            }
            JsonObjectNode jsonObject = (JsonObjectNode) element;
            String discriminator = classDiscriminator(deserializer.getDescriptor(), decoder.getJson());
            // For example, with discriminator "type" and the object {"type":"circle","r":2},
            // typeElement is the primitive "circle" and type becomes its content.
            jsonmodel.JsonNode typeElement = (jsonmodel.JsonNode) jsonObject.get(discriminator);
            String type = null;
            // A missing key leaves type null; the lookup still runs with null, and the error
            // message below reports "missing class discriminator ('null')".
            if (typeElement != null) {
                jsonmodel.JsonPrimitiveNode primitive;
                if (typeElement instanceof jsonmodel.JsonPrimitiveNode) {
                    primitive = (jsonmodel.JsonPrimitiveNode) typeElement;
                } else {
                    primitive = null;
                }
                // A discriminator that is present but not a primitive, such as a nested object,
                // goes to failCast; the throw after it only ends this branch for the compiler.
                if (primitive == null) {
                    Guards.failCast(typeElement, "JsonPrimitive");
                    throw null;
                }
                type = primitive.getContent();
            }
            polymorphism.PolymorphicSerializerBase polymorphicSerializer = (polymorphism.PolymorphicSerializerBase) deserializer;
            // Looks up the concrete deserializer registered for the base class under the type
            // name; null means no match and leads to the exception below carrying the whole object
            // as input.
            serializers.ValueDeserializer actualDeserializer = decoder.getSerializersModule().findPolymorphicDeserializer(polymorphicSerializer.getBaseClass(), type);
            if (actualDeserializer == null) {
                throw JsonExceptions.decodingExceptionWithInput(-1,
                        Checks.concat("Polymorphic serializer was not found for ",
                        type == null ? "missing class discriminator ('null')" : "class discriminator '" + type + "'"),
                        jsonObject.toString());
            }
            jsonmodel.JsonFormat json = decoder.getJson();
            Checks.checkNotNullParameter(json, "<this>");
            Checks.checkNotNullParameter(discriminator, "discriminator");
            // Recurses on a tree decoder over the same object that knows the discriminator key, so
            // the concrete deserializer reads the remaining fields; recursion ends once the found
            // deserializer is not a PolymorphicSerializerBase.
            return decodeSerializableValuePolymorphic(new DiscriminatedTreeDecoder(json, jsonObject, discriminator, actualDeserializer.getDescriptor()), actualDeserializer);
        }
        // Non-polymorphic path, also taken for every polymorphic deserializer when
        // useArrayPolymorphism is on.
        return deserializer.deserialize(decoder);
    }

    /**
     * Builds and starts a job in scope's context; defaultsMask follows the default-argument
     * convention, where bit 1 replaces context with the empty context and bit 2 selects start mode
     * 1.
     */
    public static LaunchedJob launch(LaunchScope scope, coroutinecontext.ExecutionContext context, Function2 block, int defaultsMask) {
        if ((defaultsMask & 1) != 0) {
            context = coroutinecontext.EmptyExecutionContext.INSTANCE;
        }
        int isLazy = 0;
        int start;
        // Example: defaultsMask 3 gives the empty context and start 1, while defaultsMask 2 keeps
        // the passed context and also gives start 1.
        if ((defaultsMask & 2) != 0) {
            start = 1;
        } else {
            start = 0;
        }
        // The new context is built from the scope and the chosen context before the start mode is
        // checked.
        coroutinecontext.ExecutionContext newContext = ContextCombiner.newContext(scope, context);
        if (start == 0) {
            throw null;
        }
        coroutines.CoroutineBase<Unit> coroutine;
        // Start mode 2 means the coroutine is started lazily
        if ((start == 2 ? 1 : isLazy) != 0) {
            coroutine = new LazyLaunchCoroutine(newContext, block);
        } else {
            coroutine = new LaunchCoroutine(newContext, true);
        }
        // The coroutine receives itself as the receiver, and the same object is returned as the
        // job handle.
        coroutine.start(start, coroutine, block);
        return coroutine;
    }

    /**
     * Flag supplier: returns the current value held by the shared FlagHolder instance; the local
     * flag reference is not passed to that call.
     */
    @Override
    public Object get() {
        Flag<Long> flag = FlagDefinitions.LONG_FLAG;
        return FlagHolder.INSTANCE.get().currentValue();
    }

    /**
     * Maps a zero-based ordinal to a type code one higher; for example, value 0 gives 1 and value
     * 5 gives 6, while any value outside 0 to 5, negative ones included, falls through the loop
     * and also returns 1.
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

    /**
     * Registers disposable with the composite and returns the same disposable, so the call can be
     * chained where the subscription is created.
     */
    public static final Disposable addTo(Disposable disposable, CompositeDisposable compositeDisposable) {
        Checks.checkNotNull(compositeDisposable, "compositeDisposable");
        compositeDisposable.add(disposable);
        return disposable;
    }

    // Samples per frame for an MPEG audio frame header, or -1 if the header is invalid
    public static int getSamplesPerFrame(int header) {
        // Any header without the sync bits set gives -1 before a single field is read.
        if (!isMpegSyncWord(header)) {
            return -1;
        }
        // Version is bits 19 and 20, layer bits 17 and 18, bitrate index bits 12 to 15 and
        // sampling-rate index bits 10 and 11; >>> keeps the sign bit, which the sync word always
        // sets, from spreading into the fields.
        int version = header >>> 19 & 3;
        if (version == 1) {
            return -1;
        }
        int layer = header >>> 17 & 3;
        if (layer == 0) {
            return -1;
        }
        int bitrateIndex = header >>> 12 & 0xf;
        // Bitrate index 0 or 15 and sampling-rate index 3 are rejected here and end at the final
        // return of -1.
        if (bitrateIndex != 0 && bitrateIndex != 15 && (header >>> 10 & 3) != 3) {
            // Layer field 2 keeps 1152 and layer 3 gives 384; layer 1 gives 1152 only with version
            // 3, else 576. Example: header 0xFFFB9064 has version 3, layer 1, bitrate index 9 and
            // sampling index 0, so it returns 1152.
            int samples = 1152;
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

    /**
     * Encodes each byte as two upper-case hex digits, high nibble first; the builder is sized to
     * exactly two chars per byte, and an empty array gives "".
     */
    public static String toHexString(byte[] bytes) {
        int length = bytes.length;
        StringBuilder builder = new StringBuilder(length + length);
        for (int index = 0; index < length; index++) {
            char[] digits = HEX_DIGITS_UPPER;
            // Masking with 0xf0 before shifting keeps negative bytes in range: (byte)0xA0 is -96,
            // masks to 0xA0, shifts to 10 and prints 'A', so {0x1F, (byte)0xA0} becomes "1FA0".
            builder.append(digits[(bytes[index] & 0xf0) >>> 4]);
            builder.append(digits[bytes[index] & 0xf]);
        }
        return builder.toString();
    }

    /**
     * Runs handler on an element and folds any failure into one error: the result is previous
     * unchanged when the handler succeeds, possibly null.
     */
    public static final failures.UndeliveredElementError callUndeliveredElementCatchingException(Function1 handler, Object element, failures.UndeliveredElementError previous) {
        try {
            handler.invoke(element);
        } catch (Throwable e1) {
            // A new wrapping error is created when there is none yet, or when previous was itself
            // caused by this same throwable; otherwise the new failure is attached to previous as
            // suppressed and previous is returned.
            if (previous == null || previous.getCause() == e1) {
                return new failures.UndeliveredElementError(Checks.concat("Exception in undelivered element handler for ", element), e1);
            }
            throwables.ThrowableHelper.addSuppressed(previous, e1);
        }
        return previous;
    }

    /**
     * Looks up the token class of a JSON character; characters from '~' upward, including '~'
     * itself and all non-ASCII chars, get class 0 without touching the table.
     */
    public static final byte charToTokenClass(char c) {
        return c < '~' ? jsontree.TokenClassTable.CHAR_TO_TOKEN_CLASS[c] : (byte) 0;
    }

    /**
     * Closes closeable after a block that may have failed with cause; a null closeable does
     * nothing.
     */
    public static final void closeFinally(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                // With no earlier failure, an exception from close propagates; with one, the close
                // exception is suppressed onto cause so the original failure is not lost.
                if (cause == null) {
                    closeable.close();
                } else {
                    try {
                        closeable.close();
                    } catch (Throwable closeException) {
                        throwables.ThrowableHelper.addSuppressed(cause, closeException);
                    }
                }
            }
        } catch (Throwable thrown) {
            // Rethrows whatever escaped, checked IOException included, without wrapping it, since
            // rethrowUnchecked hides the checked type from the compiler.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Registers a handler built from resource and mode 1 on the call's cancellation path; call
     * must be a CancellableCallImpl, or the cast throws ClassCastException.
     */
    public static final void disposeOnCancellation(coroutines.CancellableCall call, DisposableResource resource) {
        coroutines.DisposeOnCancelHandler handler = new coroutines.DisposeOnCancelHandler(resource, 1);
        ((coroutines.CancellableCallImpl) call).invokeOnCancellation(handler);
    }

    /**
     * Returns the raw data word of the resolved theme attribute, or 0 when it does not resolve, so
     * a genuine value of 0 cannot be told apart from a missing attribute.
     */
    public static int resolveAttributeData(Context context, int attr) {
        TypedValue value = themes.ThemeAttrs.resolve(context, attr);
        if (value != null) {
            return value.data;
        }
        return 0;
    }

    /**
     * Resolves attr from the view's own context; the view's canonical class name is passed along
     * to resolveOrThrow with it.
     */
    public static int resolveColor(View view, int attr) {
        return themes.ThemeAttrs.resolveOrThrow(view.getContext(), attr, view.getClass().getCanonicalName());
    }

    /**
     * Callbacks that are not DispatchedCall always get a fresh call with mode 1.
     */
    public static final coroutines.CancellableCallImpl getOrCreateCancellableCall(CoroutineCallback callback) {
        if (!(callback instanceof scopes.DispatchedCall)) {
            return new coroutines.CancellableCallImpl<>(callback, 1);
        }
        // A dispatched callback may hand back a reusable call; it is used only if it exists and
        // resetReusableState succeeds, otherwise a fresh call with mode 2 is created.
        coroutines.CancellableCallImpl call = ((scopes.DispatchedCall) callback).claimReusableCall();
        if (call == null || !call.resetReusableState()) {
            call = null;
        }
        return call == null ? new coroutines.CancellableCallImpl<>(callback, 2) : call;
    }

    /**
     * Picks the view factory for a content block by checking its runtime type in order; the first
     * matching check wins, and each factory receives the block.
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
            // ErrorBlock and QuoteBlock both map to QuoteErrorBlockFactory, and CampaignBlock and
            // ButtonBlock both map to ButtonLoadingBlockFactory; the error and campaign branches
            // pass the block without a cast.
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

    public static final boolean isValidToken(String token) {
        // A null or empty token is invalid without being parsed; any other string is parsed as a
        // JWT and must not be expired, with zero seconds of leeway.
        return (token != null && token.length() != 0 ? 0 : 1) == 0 && !new com.auth0.android.jwt.JWT(token).isExpired(0);
    }

    // True when the top 11 bits form the MPEG audio frame sync word
    public static boolean isMpegSyncWord(int header) {
        // ~0x1fffff clears the low 21 bits and keeps the top 11; -2097152 equals that same mask,
        // so the test passes only when every one of those 11 bits is set.
        return (header & ~0x1fffff) == -2097152;
    }

    /**
     * Scales the overlay's own alpha by alpha, rounded, then composites it over background; for
     * example, overlay alpha 200 with alpha 0.5 becomes 100 before compositing.
     */
    public static int compositeWithAlpha(int background, int overlay, float alpha) {
        return colors.ColorMixer.compositeColors(colors.ColorMixer.setAlphaComponent(overlay, Math.round(Color.alpha(overlay) * alpha)), background);
    }

    // Reads sample rate and channel count from an AAC AudioSpecificConfig
    public static Pair parseAudioSpecificConfig(byte[] config) {
        // Bits are read in order: 5-bit object type, 4-bit frequency index, optional 24-bit rate,
        // then 4-bit channel configuration; reordering reads would misalign every later field.
        bits.BitReader reader = new bits.BitReader(config);
        int audioObjectType = reader.readBits(5);
        int frequencyIndex = reader.readBits(4);
        boolean valid = true;
        int sampleRate;
        // Frequency index 15 means the rate is stored explicitly in the next 24 bits instead of
        // coming from AUDIO_SAMPLING_RATES.
        if (frequencyIndex == 15) {
            sampleRate = reader.readBits(24);
        } else {
            checks.ArgumentChecks.checkArgument(frequencyIndex < 13);
            sampleRate = AUDIO_SAMPLING_RATES[frequencyIndex];
        }
        int channelConfig = reader.readBits(4);
        // For object types 5 and 29 an extension frequency overrides the sample rate, and a
        // following 5-bit object type of 22 makes the code read a second channel configuration in
        // place of the first.
        if (audioObjectType == 5 || audioObjectType == 29) {
            int extensionFrequencyIndex = reader.readBits(4);
            if (extensionFrequencyIndex == 15) {
                sampleRate = reader.readBits(24);
            } else {
                checks.ArgumentChecks.checkArgument(extensionFrequencyIndex < 13);
                sampleRate = AUDIO_SAMPLING_RATES[extensionFrequencyIndex];
            }
            if (reader.readBits(5) == 22) {
                channelConfig = reader.readBits(4);
            }
        }
        // Example: bytes 0x12 0x10 read as object type 2, frequency index 4 and channel
        // configuration 2, giving 44100 and 2 channels.
        int channelCount = AUDIO_CHANNEL_COUNTS[channelConfig];
        // A table entry of -1 fails this check; valid stays true, so any other channel count
        // passes.
        checks.ArgumentChecks.checkArgument(channelCount == -1 ? false : valid);
        // Returns the sample rate as the first element and the channel count as the second.
        return Pair.create(sampleRate, channelCount);
    }

    /**
     * Returns value unchanged when positive; zero or negative throws with the parameter name in
     * the message, for example "count > 0 required but it was 0".
     */
    public static int verifyPositive(int value, String paramName) {
        if (value <= 0) {
            throw new IllegalArgumentException(paramName + " > 0 required but it was " + value);
        }
        return value;
    }

    /**
     * Value callback: value must be a PendingAction, or the cast throws ClassCastException; its
     * execute runs on the calling thread.
     */
    @Override
    public void accept(Object value) {
        ((PendingAction) value).execute();
    }

    /**
     * Success continuation: casts the incoming value, then always returns a task already completed
     * with null.
     */
    @Override
    public tasks.PendingTask onSuccess(Object value) {
        com.google.firebase.remoteconfig.internal.a_2.a_3 response = (com.google.firebase.remoteconfig.internal.a_2.a_3) value;
        return tasks.TaskResults.forResult(null);
    }

    /**
     * Each call returns a new empty LinkedHashSet, which keeps insertion order.
     */
    @Override
    public Object construct() {
        return new LinkedHashSet<>();
    }

    /**
     * Component factory: delegates to the performance registrar's component lambda with the given
     * container.
     */
    @Override
    public Object create(components.ComponentSource container) {
        return FirebasePerfRegistrar._lambda$getComponents$0(container);
    }

    /**
     * Continuation for an RPC task: a successful task's result is returned as a Bundle, and any
     * failure becomes an IOException with the task's exception as cause.
     */
    @Override
    public Object then(tasks.PendingTask task) throws IOException {
        int requestCount = messaging.RpcClient.requestCount;
        if (task.isSuccessful()) {
            return (Bundle) task.getResult();
        }
        // Level 3 is Log.DEBUG, so the message is built only when debug logging is enabled for the
        // "Rpc" tag; 22 is the length of the "Error making request: " prefix.
        if (Log.isLoggable("Rpc", 3)) {
            String error = String.valueOf(task.getException());
            int capacity = error.length() + 22;
            Log.d("Rpc", new StringBuilder(capacity).append("Error making request: ").append(error).toString());
        }
        throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked and erased, so any Throwable is thrown as it
        // is; the RuntimeException return type lets callers write throw on the call for flow
        // analysis.
        throw (T) thrown;
    }
}
